package androidx.camera.core;

import com.kika.modulesystem.workman.WorkMan;

import java.util.List;

import themes.Theme;
import themes.ThemeCreator;

/**
 * Steps without a target.
 */
public final class u_2 {
    /** Reads the theme panel's themes (off the main thread). */
    public static final WorkMan.Step<Void, List<List<Theme>>> m = input -> ThemeCreator.Holder.INSTANCE.loadThemes();

    private u_2() {
    }
}
