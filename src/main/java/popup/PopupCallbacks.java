package popup;

/**
 * What the keyboard's popups tell the input view.
 */
public final class PopupCallbacks {

    private PopupCallbacks() {
    }

    public interface PopupCallback {
        /** The floating popup closed: the float icon shows its own image again. */
        void restoreFloatIcon();
    }
}
