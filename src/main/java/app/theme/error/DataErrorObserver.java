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
    public final void onChanged(Object obj) {
        // A null value fails the check before any toast; true shows the network error toast
        // briefly, and false does nothing.
        Boolean bool = (Boolean) obj;
        int defaultIndex = DiyThemeSaveActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullExpressionValue(bool, "dataError");
        if (bool.booleanValue()) {
            Toast.makeText(AppHolder.getInstance().getContext(), R.string.connection_error_network, 0).show();
        }
    }
}
