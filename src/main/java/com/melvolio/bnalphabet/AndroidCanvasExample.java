package com.melvolio.bnalphabet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.melvolio.bnalphabet.databinding.DrawingScreenBinding;
import com.ui.AdUtils;
import com.ui.Util;

import java.util.ArrayList;

/**
 * Letter tracing on drawing_screen: back and button1 step through word_list, switchBtn hides or
 * shows the grey letter, button34 (the dust view) clears the strokes.
 */
public class AndroidCanvasExample extends Activity {

	/** The letters to trace; Util.resourceDataHandleForLanguageChange fills it for the language. */
	public static ArrayList<String> word_list = new ArrayList<String>();
	/** Shown by CanvasView once a stroke is drawn, hidden again when the strokes are cleared. */
	public static ImageView dust;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// CanvasView reads word_list when its class loads, so it is filled first, in the language
		// now chosen.
		Util.resourceDataHandleForLanguageChange();
		// A CanvasView takes its letter at position when inflated; the letter cards' "draw" extra
		// picks it, otherwise the last one stays, kept inside a list that may have shrunk.
		int drawn = word_list.indexOf(String.valueOf(getIntent().getCharExtra("draw", ' ')));
		if (drawn >= 0) {
			CanvasView.position = drawn;
		} else if (CanvasView.position >= word_list.size()) {
			CanvasView.position = 0;
		}

		final DrawingScreenBinding binding = DrawingScreenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		dust = binding.button34;
		dust.setVisibility(View.INVISIBLE);

		binding.back.setOnClickListener(view -> binding.signatureCanvas.back());
		binding.button1.setOnClickListener(view -> binding.signatureCanvas.next());
		binding.switchBtn.setOnClickListener(view -> binding.signatureCanvas.clearHint());
		dust.setOnClickListener(view -> binding.signatureCanvas.clearScreen());

		binding.adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdUtils.backPressedAddShowMethod();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdUtils.adLoadMethod(this);
	}
}
