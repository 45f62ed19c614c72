package zk;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the code's function objects: Kotlin's Lambda, under the name the code uses.
 */
public abstract class j_2<R> extends Lambda<R> {

    public j_2(int arity) {
        super(arity);
    }
}
