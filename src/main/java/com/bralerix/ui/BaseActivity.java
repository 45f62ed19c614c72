package com.bralerix.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;

/**
 * A screen of the app that can explain why it needs a permission before asking for it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Shows message in a dialog whose OK button runs onOk. */
    public void showPermissionRationale(String message, Consumer<DialogInterface> onOk) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.accept(dialog)).show();
    }
}
