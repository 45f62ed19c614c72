/*
 * Supplies the max_native3 layout and its mediaView id to the native ad layout config interface;
 * every lifecycle callback is a no-op.
 */
package app.nativead.layout;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import maxnative.MaxNativeLayoutConfig;

public final class MaxNativeLayout3Config implements MaxNativeLayoutConfig {

    @Override
    public int getMediaViewId() {
        // Must name a view inside the layout that getLayoutRes returns.
        return R.id.mediaView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.max_native3;
    }

    @Override
    public void onAttach() {
    }

    @Override
    @IdRes
    public void onBindAction() {
    }

    @Override
    public void onBindMedia() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    @IdRes
    public void onHide() {
    }

    @Override
    public void onShow() {
    }
}
