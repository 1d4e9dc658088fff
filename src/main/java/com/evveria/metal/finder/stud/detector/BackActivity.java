/*
 * Shows a two-button exit prompt. Yes calls finishAffinity, which finishes this activity and every
 * activity below it in the same task. No finishes only this screen, so the one beneath it shows
 * again.
 */
package com.evveria.metal.finder.stud.detector;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit screen opened by Back on NavActivity. Yes closes the app, No returns to the screen below.
 */
public class BackActivity extends AppCompatActivity {

    private View yes, no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        // This must run after setContentView. Before that, findViewById finds no views, and the
        // setOnClickListener calls below would throw on null.
        initializeViews();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initializeViews() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
    }
}
