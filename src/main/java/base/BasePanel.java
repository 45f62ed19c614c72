package base;

import android.view.View;

/**
 * A panel of the keyboard over its root view.
 */
public abstract class BasePanel<V extends View> {
    public final V rootView;

    public BasePanel(V rootView) {
        this.rootView = rootView;
    }
}
