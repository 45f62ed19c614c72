package popup;

import java.util.ArrayList;

/**
 * The keyboard's popups now showing.
 */
public final class PopupManager {
    public static final PopupManager instance = new PopupManager();

    public final ArrayList<PopupItem> popups = new ArrayList<>();
}
