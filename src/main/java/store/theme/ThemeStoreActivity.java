/*
 * Fills the whole activity content with the store's theme list fragment.
 */
package store.theme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The theme store: hosts the store's theme list.
 */
public final class ThemeStoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity gets its fragment back, so only a first creation adds one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ThemeListFragment()).commit();
        }
    }
}
