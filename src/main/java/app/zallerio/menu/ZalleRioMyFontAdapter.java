package app.zallerio.menu;

import com.bralerix.menu.model.Item;

import java.util.List;

/**
 * The cool font menu's row of the app's own fonts, in the same tiles as the popular row.
 */
public final class ZalleRioMyFontAdapter extends ZalleRioPopularAdapter {

    public ZalleRioMyFontAdapter(List<Item> items) {
        super(items);
    }
}
