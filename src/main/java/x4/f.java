package x4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality check under the name the code uses.
 */
public final class f {

    private f() {
    }

    /** Equality that allows nulls. */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
