package ok;

/**
 * A pair of values read through its public fields: a is the first, b the second.
 */
public final class g_2<A, B> {
    public final A a;
    public final B b;

    public g_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
