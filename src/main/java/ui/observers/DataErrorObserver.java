/*
 * Shows a short network-error toast through the application context held by AppHolder each time
 * the observed boolean is true, and does nothing when it is false.
 */
package ui.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import core.AppHolder;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DataErrorObserver implements Observer {

    // Access a Singleton instance of the class.
    public static final DataErrorObserver instance = new DataErrorObserver();

    @Override
    public final void onChanged(Object value) {
        Boolean dataError = (Boolean) value;
        int i = SoundContentActivity.DEFAULT_INDEX;
        // A null value fails this Kotlin check and throws NullPointerException before any toast is
        // shown.
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        if (dataError) {
            Toast.makeText(AppHolder.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
