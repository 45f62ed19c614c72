package core;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cool fonts the app holds (the cool_fonts resource), the first of them the default, plain font.
 */
public final class CoolFontManager {
    private static final CoolFontManager INSTANCE = new CoolFontManager();

    public static CoolFontManager getInstance() {
        return INSTANCE;
    }

    private static List<String> previews() {
        return Arrays.asList(AppHolder.getInstance().getContext().getResources().getStringArray(R.array.cool_fonts));
    }

    /** The fonts besides the default one. */
    public List<ZalleRioResouce> getLocalFonts() {
        List<ZalleRioResouce> fonts = new ArrayList<>();
        for (String preview : previews().subList(1, previews().size())) {
            fonts.add(new ZalleRioResouce(preview));
        }
        return fonts;
    }

    /** The font with that preview, the default one for ""; null when there is none. */
    public ZalleRioResouce getFont(String preview) {
        String wanted = preview.isEmpty() ? previews().get(0) : preview;
        return previews().contains(wanted) ? new ZalleRioResouce(wanted) : null;
    }
}
