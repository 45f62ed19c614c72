package nativead;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Builds a native ad layout and follows the ad view's lifecycle.
 */
public interface NativeAdLayoutFactory {

    NativeAdBinding inflateBinding(ViewGroup parent);

    void onBind();

    ImageView.ScaleType getScaleType();

    void onStart();

    void onStop();

    void onDetach();

    void onRecycle();
}
