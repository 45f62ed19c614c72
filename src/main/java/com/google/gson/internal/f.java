package com.google.gson.internal;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin helpers the code calls under short names.
 */
public final class f {

    private f() {
    }

    /** A value computed by the initializer on first use, then kept. */
    public static Object T(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
