package custom;

import com.bralerix.themecreator.model.ButtonItem;

import themes.ThemeItem;

/**
 * A theme made in the theme creator; its font colour is the key text colour, its opacity that of its button.
 */
public final class CustomTheme extends ThemeItem {
    public ButtonItem background;
    public float blur;
    public ButtonItem button;
    public int opacity = 255;
    public ButtonItem buttonEffect;
    public String sound;
    public boolean isSaved;

    public CustomTheme(String title, String packageName) {
        super(title, packageName);
    }
}
