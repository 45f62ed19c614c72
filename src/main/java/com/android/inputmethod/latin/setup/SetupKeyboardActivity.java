package com.android.inputmethod.latin.setup;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import keyboard.KeyboardEnabledChecker;

/**
 * Keyboard setup: sends the user to enable this keyboard in the system settings, then to pick it, and returns
 * (RESULT_OK, with the "extra_bundle" it was given) once it is ready.
 */
public final class SetupKeyboardActivity extends AppCompatActivity {
    public static final IntentFactory Companion = new IntentFactory();
    private TextView enableTV;
    private TextView pickTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_keyboard);
        enableTV = findViewById(R.id.enableTV);
        pickTV = findViewById(R.id.pickTV);
        enableTV.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        pickTV.setOnClickListener(v -> ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkReady();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            checkReady();
        }
    }

    public static final class IntentFactory {
        public Intent buildIntent(FragmentActivity activity, Bundle bundle) {
            return new Intent(activity, SetupKeyboardActivity.class).putExtra("extra_bundle", bundle);
        }
    }

    /** Finishes once the keyboard is ready; until then offers the step that is left. */
    private void checkReady() {
        if (!KeyboardEnabledChecker.needsSetup(this)) {
            setResult(RESULT_OK, new Intent().putExtra("extra_bundle", getIntent().getBundleExtra("extra_bundle")));
            finish();
            return;
        }
        boolean enabled = KeyboardEnabledChecker.isEnabledInSystem(this);
        enableTV.setEnabled(!enabled);
        pickTV.setEnabled(enabled);
    }
}
