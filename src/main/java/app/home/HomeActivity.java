/*
 * Hosts KeyboardHomeFragment as the whole content view and turns back presses into an exit
 * confirmation dialog.
 */
package app.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ExitAppDialogFragment;

/**
 * The app's start: the home screen; back asks before leaving.
 */
public final class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment already placed, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new KeyboardHomeFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back shows the dialog tagged "exit" instead of finishing the
        // activity.
        new ExitAppDialogFragment().show(getSupportFragmentManager(), "exit");
    }
}
