/*
 * Theme picker panel with three horizontal rows: custom themes, the user's own and downloaded
 * themes, and online themes. The constructor colors the row titles, seeds the online row with a
 * store entry, binds each row's RecyclerView to its adapter, starts a background theme load on the
 * IO work mode whose result is delivered on the UI mode, and fills the first two rows at once from
 * ThemeCreator. It then registers with ThemeCreator so each theme change calls refreshItems again.
 */
package app.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventLogger;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.List;

import adapters.ThemeItemsAdapter;
import base.BasePanel;
import store.OnlineTheme;
import themes.Theme;
import themes.ThemeCreator;
import themes.ThemeNotifier;
import work.ThemeLoadCallback;
import listeners.AddThemeClickListener;
import listeners.StorePromptAction;
import listeners.MoreThemesClickListener;
import work.ThemeLoadStep;
import listeners.MoreCustomThemesClickListener;
import listeners.CustomizeLayoutAction;

public final class ThemePanel extends BasePanel
        implements ThemeNotifier.Listener {

    /**
     * Raw lists shared with the adapters, which hold references to them; refreshItems clears and
     * refills them in place, so the adapters see the new content after notifyDataSetChanged.
     */
    public final ArrayList customThemeItems = new ArrayList<>();
    public final ArrayList myThemeItems = new ArrayList<>();
    public final ArrayList onlineThemeItems = new ArrayList<>();
    public Context context;
    public final AddThemeClickListener addClickListener;
    public String sourceTag;
    public CustomThemesAdapter customThemesAdapter;
    public MyThemesAdapter myThemesAdapter;
    public OnlineThemesAdapter onlineThemesAdapter;
    public LatinIME latinIME;

    public ThemePanel(Context context, View contentView, LatinIME latinIME) {
        super(contentView);
        this.context = context;
        this.latinIME = latinIME;
        ThemeCreator creator = ThemeCreator.Holder.INSTANCE;
        int accentColor = creator.getInt("colorSuggested", 0);
        TextView customThemeTV = contentView.findViewById(R.id.customThemeTV);
        TextView myThemeTV = contentView.findViewById(R.id.myThemeTV);
        TextView onlineThemeTV = contentView.findViewById(R.id.onlineThemeTV);

        myThemeTV.setTextColor(accentColor);
        customThemeTV.setTextColor(accentColor);
        onlineThemeTV.setTextColor(accentColor);
        // One listener instance is kept because refreshItems reuses it for the add entry each time
        // the row is rebuilt.
        addClickListener = new AddThemeClickListener(this, 4);

        // The online row is seeded only here and refreshItems never touches it, so this store
        // entry stays first in that row.
        final StorePromptAction storeListener = new StorePromptAction(this, 2);
        onlineThemeItems.add(
            new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, storeListener));

        bindRecycler(contentView.findViewById(R.id.customizedThemesRV),
            customThemesAdapter = new CustomThemesAdapter(this, customThemeItems, this.latinIME));
        bindRecycler(contentView.findViewById(R.id.myThemesRV),
            myThemesAdapter = new MyThemesAdapter(this, myThemeItems, this.latinIME));
        bindRecycler(contentView.findViewById(R.id.onlineThemesRV),
            onlineThemesAdapter = new OnlineThemesAdapter(this, onlineThemeItems, this.latinIME));

        // Runs ThemeLoadStep.LOAD on the IO work mode and hands the result to ThemeLoadCallback on
        // the UI work mode, so the loading is off the main thread while the callback can touch
        // views.
        WorkMan
            .getInstance()
            .obtain(Void.class)
            .next(WorkMode.IO(), ThemeLoadStep.LOAD)
            .submit(WorkMode.UI(), new ThemeLoadCallback(this));

        // Fills the rows right away from what ThemeCreator already holds, without waiting for the
        // background load.
        refreshItems();

        creator.addListener(this);
        creator.setListener(null);
    }

    /**
     * Logs with sourceTag as the component unless the tag is "toolbar" and the type is
     * "theme_recom" together; either condition alone still logs.
     */
    public static void reportClick(ThemePanel panel, String type) {
        if (!"toolbar".equals(panel.sourceTag)
            || !"theme_recom".equals(type)) {
            String component = panel.sourceTag;

            EventLogger.logAction(component, type, "click", null);
        }
    }

    /**
     * Rebuilds the custom and my-themes rows: each starts with an action entry, takes at most 10
     * themes, and gets a trailing more entry once 10 themes were added. With 12 custom themes the
     * custom row holds 1 + 10 + 1 = 12 items; with exactly 10 the more entry still appears.
     */
    public final void refreshItems() {
        ArrayList<Theme> customThemes = ThemeCreator.Holder.INSTANCE.customThemes;
        customThemeItems.clear();
        customThemeItems.add(new ActionItem(
            R.color.accent_color,
            true,
            R.drawable.ic_customize,
            new CustomizeLayoutAction(this, 10)));
        int count = 0;
        for (Theme theme : customThemes) {
            if (count < 10) {
                customThemeItems.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        if (count >= 10) {
            customThemeItems.add(new ActionItem(
                R.drawable.img_card_bg,
                false,
                R.drawable.ic_kb_menu_more,
                new MoreCustomThemesClickListener(this, 4)));
        }
        customThemesAdapter.notifyDataSetChanged();

        ThemeCreator creator = ThemeCreator.Holder.INSTANCE;
        ArrayList<Theme> myThemes = creator.myThemes;
        ArrayList<Theme> downloadedThemes = creator.downloadedThemes;
        List<OnlineTheme> onlineThemes = creator.getOnlineThemes();

        myThemeItems.clear();
        myThemeItems.add(new ActionItem(
            R.drawable.img_card_bg,
            false,
            R.drawable.ic_kb_menu_add,
            addClickListener));
        // The counter is shared across the mine, downloaded and online lists, so together they add
        // at most 10 items. With 4 mine, 3 downloaded and 5 online themes, the row takes 4 + 3 + 3
        // = 10 and then the more entry.
        count = 0;
        for (Theme theme : myThemes) {
            if (count < 10) {
                myThemeItems.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        for (Theme theme : downloadedThemes) {
            if (count < 10) {
                myThemeItems.add(new KeyboardThemeItem(theme));
                count++;
            } else {
                break;
            }
        }
        // The online list is iterated as Object and each entry is cast to Theme before wrapping.
        for (Object theme : onlineThemes) {
            if (count < 10) {
                myThemeItems.add(new KeyboardThemeItem((Theme) theme));
                count++;
            } else {
                break;
            }
        }
        if (count >= 10) {
            myThemeItems.add(new ActionItem(
                R.drawable.img_card_bg,
                false,
                R.drawable.ic_kb_menu_more,
                new MoreThemesClickListener(this, 7)));
        }
        myThemesAdapter.notifyDataSetChanged();
    }

    /**
     * Gives each row its own horizontal, non-reversed LinearLayoutManager and a new
     * ThemeScrollListener.
     */
    public final void bindRecycler(RecyclerView recyclerView,
                                   ThemeItemsAdapter adapter) {
        recyclerView
            .setLayoutManager(new LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ThemeScrollListener());
    }

    /**
     * Called through ThemeNotifier after the constructor's addListener registration; it rebuilds
     * the two ThemeCreator-backed rows but not the online row.
     */
    @Override
    public void onThemeChanged() {
        refreshItems();
    }
}
