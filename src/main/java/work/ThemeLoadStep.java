package work;

import com.kika.modulesystem.workman.WorkMan;

import java.util.List;

import themes.Theme;
import themes.ThemeCreator;

/**
 * The theme panel's loading step.
 */
public final class ThemeLoadStep {
    /** Reads the theme panel's themes (off the main thread). */
    public static final WorkMan.Step<Void, List<List<Theme>>> LOAD = input -> ThemeCreator.Holder.INSTANCE.loadThemes();

    private ThemeLoadStep() {
    }
}
