package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.sad.emojis.gravity.R;

/**
 * The try screen of a theme: its "name" over a field to type in with the keyboard, marked when the theme is
 * locked ("key_locked").
 */
public final class KeyboardTryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyboard_try_activity);
        ((TextView) findViewById(R.id.titleTV)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.lockedTV).setVisibility(getIntent().getBooleanExtra("key_locked", false) ? View.VISIBLE : View.GONE);
    }
}
