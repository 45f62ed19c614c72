package ok;

/**
 * The code's unit type, the result of its functions that give nothing back: a is its one value.
 */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
