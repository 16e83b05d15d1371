/*
 * Menu screen with three buttons, labelled in English or Bangla by Constants.IS_ENGLISH_VERSION.
 * One button starts LearnNumberActivity directly. The other two write the shared
 * PLUS_CALCULATE_GAME flag and then start the same calculation screen, so a single game activity
 * serves both addition and subtraction.
 */
package com.melvolio.bnalphabet.math;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melvolio.bnalphabet.R;
import com.utilitties.Constants;

/**
 * Numbers menu: learn numbers, the addition game and the subtraction game.
 */
public class AdditionSubtractionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because calling it after content
        // is set throws, so the window is set up first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addition_subtraction);

        Button learn = findViewById(R.id.btnLearnNumber);
        Button addition = findViewById(R.id.btnAddition);
        Button subtraction = findViewById(R.id.btnSubtraction);
        // Labels are set only here, so a language change shows only when the screen is created
        // again.
        learn.setText(Constants.IS_ENGLISH_VERSION ? "Learn Numbers" : "সংখ্যা শিখি");
        addition.setText(Constants.IS_ENGLISH_VERSION ? "Addition" : "যোগ");
        subtraction.setText(Constants.IS_ENGLISH_VERSION ? "Subtraction" : "বিয়োগ");

        learn.setOnClickListener(view -> startActivity(new Intent(this, LearnNumberActivity.class)));
        addition.setOnClickListener(view -> startGame(true));
        subtraction.setOnClickListener(view -> startGame(false));
    }

    /**
     * CalculationGameActivity reads the flag to pick the game.
     */
    private void startGame(boolean plus) {
        // The flag is written before the start so that the new screen sees the chosen game: true
        // for the addition button, false for subtraction.
        Constants.PLUS_CALCULATE_GAME = plus;
        startActivity(new Intent(this, CalculationGameActivity.class));
    }
}
