package nativead;

import androidx.viewbinding.ViewBinding;

/**
 * The views of an inflated native ad layout.
 */
public interface NativeAdBinding extends ViewBinding {
}
