package yk;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function; the real Kotlin Function0 under the name the code uses.
 */
public interface a_2<R> extends Function0<R> {
}
