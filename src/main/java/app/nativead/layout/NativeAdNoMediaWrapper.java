/*
 * Adapts the generated NativeAdNoMediaBinding to NativeAdBinding, so the ad renderer gets the
 * layout's root view while callers keep typed access to its views through the public binding
 * field.
 */
package app.nativead.layout;

import android.view.View;

import androidx.annotation.NonNull;

import bindings.NativeAdNoMediaBinding;
import nativead.NativeAdBinding;

/**
 * The NativeAdNoMediaBinding handed to the ad renderer.
 */
public final class NativeAdNoMediaWrapper implements NativeAdBinding {
    public final NativeAdNoMediaBinding binding;

    public NativeAdNoMediaWrapper(NativeAdNoMediaBinding binding) {
        this.binding = binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return binding.getRoot();
    }
}
