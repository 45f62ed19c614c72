/*
 * Takes the three theme lists from the load step and copies them, by index, into the ThemeCreator
 * singleton's custom, mine and downloaded lists, then has the panel redraw.
 */
package work;

import com.kika.modulesystem.workman.WorkMan;

import java.util.Arrays;
import java.util.List;

import app.panel.ThemePanel;
import themes.Theme;
import themes.ThemeCreator;

/**
 * Puts the themes read for the theme panel in place (custom, mine, downloaded) and shows them.
 */
public final class ThemeLoadCallback implements WorkMan.Step<List<List<Theme>>, Void> {
    private final ThemePanel panel;

    public ThemeLoadCallback(ThemePanel panel) {
        this.panel = panel;
    }

    @Override
    public Void run(List<List<Theme>> themes) {
        ThemeCreator creator = ThemeCreator.Holder.INSTANCE;
        List<List<Theme>> lists = Arrays.asList(creator.customThemes, creator.myThemes, creator.downloadedThemes);
        for (int i = 0; i < lists.size(); i++) {
            // Clearing and then refilling keeps the same list objects, so holders of them see the
            // new themes; the input needs at least three lists.
            lists.get(i).clear();
            lists.get(i).addAll(themes.get(i));
        }
        panel.refreshItems();
        return null;
    }
}
