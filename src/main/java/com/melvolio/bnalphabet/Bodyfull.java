package com.melvolio.bnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.melvolio.bnalphabet.databinding.BodyFullViewBinding;
import com.melvolio.bnalphabet.databinding.BodylayoutBinding;
import com.utilitties.AudioFileManager;
import com.utilitties.Constants;

/**
 * Human body: body_full_view shows head, body and leg, and a tap on a part shows and says its name;
 * a tap on the head's name opens the face (bodylayout, started with the "face" extra), whose six part
 * cards show and say their names when tapped.
 */
public class Bodyfull extends Activity {

	private MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (getIntent().getBooleanExtra("face", false)) {
			BodylayoutBinding face = BodylayoutBinding.inflate(getLayoutInflater());
			setContentView(face.getRoot());
			part(face.ear, face.text1, face.text1, "ear", "Ears", "কান");
			part(face.eye, face.text2, face.text2, "eye", "Eyes", "চোখ");
			part(face.hair, face.text3, face.text3, "hair", "Hair", "চুল");
			part(face.nose, face.text4, face.text4, "nose", "Nose", "নাক");
			part(face.teeth, face.text5, face.text5, "teeth", "Teeth", "দাঁত");
			part(face.tongue, face.text6, face.text6, "tongue", "Tongue", "জিহ্বা");
			face.adView.loadAd(new AdRequest.Builder().build());
		} else {
			BodyFullViewBinding body = BodyFullViewBinding.inflate(getLayoutInflater());
			setContentView(body.getRoot());
			part(body.headF, body.headText, body.tvHead, "head", "Head", "মাথা");
			part(body.bodyF, body.bodyText, body.tvBody, "body", "Body", "শরীর");
			part(body.legF, body.legText, body.tvLeg, "leg", "Legs", "পা");
			body.headText.setOnClickListener(view -> startActivity(
					new Intent(Bodyfull.this, Bodyfull.class).putExtra("face", true)));
		}
	}

	/**
	 * Names the part in the current language; label stays hidden until target is tapped, and the tap
	 * says the name: clip in Bangla, "e_" + clip in English.
	 */
	private void part(View target, final View label, TextView text, final String clip, String english, String bangla) {
		text.setText(Constants.IS_ENGLISH_VERSION ? english : bangla);
		label.setVisibility(View.INVISIBLE);
		target.setOnClickListener(view -> {
			label.setVisibility(View.VISIBLE);
			if (player != null) {
				player.release();
			}
			player = MediaPlayer.create(getApplicationContext(), AudioFileManager.getRawAudioFileUri(
					Constants.IS_ENGLISH_VERSION ? "e_" + clip : clip, Bodyfull.this, Constants.VOICE_CHANGER_KIDS));
			if (player != null) {
				player.start();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.release();
		}
	}
}
