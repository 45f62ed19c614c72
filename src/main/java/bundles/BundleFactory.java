package bundles;

import android.os.Bundle;

/**
 * The extras bundle the keyboard setup screen carries and hands back with its result.
 */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static Bundle create() {
        return new Bundle();
    }
}
