package gl;

import kotlin.text.StringsKt;

/**
 * Kotlin string helpers under the names the code uses.
 */
public final class j_2 {

    private j_2() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean w0(String text) {
        return StringsKt.isBlank(text);
    }
}
