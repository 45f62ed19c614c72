package keyboardlayout;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices a soft keyboard over the root: the root shrinking by half a keyboard height or more from its tallest.
 * Tells its listeners when the keyboard comes up (setup complete) and when it goes away.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final List<SetupListener> listeners = new ArrayList<>();
    private final int keyboardHeight;
    private int tallest;
    private boolean keyboardShown;

    public KeyboardLayoutListener(View rootView, int keyboardHeight) {
        this.rootView = rootView;
        this.keyboardHeight = keyboardHeight;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int height = rootView.getHeight();
        tallest = Math.max(tallest, height);
        boolean shown = tallest - height >= keyboardHeight / 2;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        for (SetupListener listener : new ArrayList<>(listeners)) {
            if (shown) {
                listener.onSetupComplete();
            } else {
                listener.onSetupDismissed();
            }
        }
    }

    public interface SetupListener {
        void onSetupComplete();

        void onSetupDismissed();
    }
}
