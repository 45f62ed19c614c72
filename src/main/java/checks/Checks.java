package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of the code, handed on to Kotlin's Intrinsics.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
