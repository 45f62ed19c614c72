/*
 * Adapts the generated NativeAdMediaLayout5Binding to NativeAdBinding, so the ad renderer gets the
 * layout's root view while callers keep typed access to its views through the public binding
 * field.
 */
package app.nativead.layout;

import android.view.View;

import androidx.annotation.NonNull;

import bindings.NativeAdMediaLayout5Binding;
import nativead.NativeAdBinding;

/**
 * The NativeAdMediaLayout5Binding handed to the ad renderer.
 */
public final class NativeAdMediaLayout5Wrapper implements NativeAdBinding {
    public final NativeAdMediaLayout5Binding binding;

    public NativeAdMediaLayout5Wrapper(NativeAdMediaLayout5Binding binding) {
        this.binding = binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }
}
