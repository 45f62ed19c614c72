/*
 * Adapts the generated NativeAdMediaLayout6Binding to NativeAdBinding, so the ad renderer gets the
 * layout's root view while callers keep typed access to its views through the public binding
 * field.
 */
package app.nativead.layout;

import android.view.View;

import androidx.annotation.NonNull;

import bindings.NativeAdMediaLayout6Binding;
import nativead.NativeAdBinding;

/**
 * The NativeAdMediaLayout6Binding handed to the ad renderer.
 */
public final class NativeAdMediaLayout6Wrapper implements NativeAdBinding {
    public final NativeAdMediaLayout6Binding binding;

    public NativeAdMediaLayout6Wrapper(NativeAdMediaLayout6Binding binding) {
        this.binding = binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }
}
