package factory;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import diy.DiyThemeViewModel;

/**
 * View model factories over a screen's launching intent, told apart by case number.
 */
public final class IntentFactory implements ViewModelProvider.Factory {
    private final Intent intent;
    private final int kind;

    public IntentFactory(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        switch (kind) {
            case 1:
                // The DIY save page's state, from the theme the creator handed it.
                return (T) new DiyThemeViewModel(intent);
            default:
                throw new IllegalStateException("no factory case " + kind);
        }
    }
}
