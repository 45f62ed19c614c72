/*
 * A singleton observer for a Boolean error flag that shows a short network-error toast through
 * AppHolder's context when the flag is true and does nothing when it is false.
 */
package app.theme.error;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.themecreator.DiyThemeSaveActivity;

import core.AppHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DataErrorObserver implements Observer {
    public static final DataErrorObserver INSTANCE = new DataErrorObserver();

    @Override
    public final void onChanged(Object value) {
        Boolean dataError = (Boolean) value;
        int defaultIndex = DiyThemeSaveActivity.DEFAULT_INDEX;
        // A null value fails this check with an exception rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
        if (dataError.booleanValue()) {
            Toast.makeText(AppHolder.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
