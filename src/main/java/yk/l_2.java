package yk;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function; the real Kotlin Function1 under the name the code uses.
 */
public interface l_2<P, R> extends Function1<P, R> {
}
