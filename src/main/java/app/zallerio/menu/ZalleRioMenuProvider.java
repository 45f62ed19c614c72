/*
 * Builds the keyboard's font menu panel with two horizontal lists. The popular list starts with a
 * single action item and is filled later by ZalleRioListCallback. The my-fonts list is filled
 * right away with an add action, an optional font from CoolFontManager, local fonts up to a cap
 * and a "more" action. The section titles are tinted when the theme's name is "Wind", and the
 * popular-fonts request is sent last.
 */
package app.zallerio.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import menu.MenuViewProvider;

import themes.ThemeCreator;

import core.CoolFontManager;

public final class ZalleRioMenuProvider extends MenuViewProvider {

    /**
     * Stores the context from the latest createView call, which the layout managers use.
     */
    public Context context;

    public RecyclerView rvPopular;

    public RecyclerView rvMyZalleRio;

    /**
     * Shared with ZalleRioListCallback, which adds fonts to this adapter's items and calls
     * notifyDataSetChanged.
     */
    public ZalleRioPopularAdapter adapter;

    @Override
    public final View createView(Context context) {
        this.context = context;
        // Inflated with the application context and no parent, so the root gets no layout
        // parameters from a container.
        View inflate = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        this.rvPopular = inflate.findViewById(R.id.rvPopular);
        this.rvMyZalleRio = inflate.findViewById(R.id.rvMyZalleRio);
        ThemeCreator themeCreator = ThemeCreator.DownloadTipHolder.INSTANCE;
        if ("Wind".equals(themeCreator.themeConfig.name)) {
            TextView popularTitle = inflate.findViewById(R.id.tvPopular);
            TextView myFontsTitle = inflate.findViewById(R.id.tvMyZalleRio);
            int color = themeCreator.getColor("colorSuggested", 0);
            popularTitle.setTextColor(color);
            myFontsTitle.setTextColor(color);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        // ZalleRioListCallback reads this.adapter, so it must be assigned before the request is
        // sent below.
        ZalleRioPopularAdapter zalleRioPopularAdapter = new ZalleRioPopularAdapter(arrayList);
        this.adapter = zalleRioPopularAdapter;
        this.rvPopular.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.rvPopular.setAdapter(zalleRioPopularAdapter);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
        // Added only when the lookup returns a font, so the list starts with one or two entries
        // before the local fonts.
        ZalleRioResouce defaultFont = CoolFontManager.getInstance().getFont("");
        if (defaultFont != null) {
            arrayList2.add(new ZalleRioItem(defaultFont));
        }
        List<ZalleRioResouce> localFonts = CoolFontManager.getInstance().getLocalFonts();
        // At most 11 entries; a "more" action is appended once the cap is reached.
        for (ZalleRioResouce zalleRioResouce : localFonts) {
            // For example, with 20 local fonts and the optional font present, the list holds 2 + 9
            // = 11 entries, and the "more" action below makes 12. Without the optional font, 10
            // local fonts fit.
            if (arrayList2.size() >= 11) {
                break;
            }
            arrayList2.add(new ZalleRioItem(zalleRioResouce));
        }
        if (arrayList2.size() >= 11) {
            arrayList2.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
        }
        ZalleRioMyFontAdapter zalleRioMyFontAdapter = new ZalleRioMyFontAdapter(arrayList2);
        this.rvMyZalleRio.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.rvMyZalleRio.setAdapter(zalleRioMyFontAdapter);
        // The request runs asynchronously, so the popular list shows only its action item until
        // the callback adds fonts to it.
        RequestManager.getInstance().getService().requestCoolFonts("1").enqueue(new ZalleRioListCallback(this));
        // Making the root clickable consumes taps on the panel background so they do not fall
        // through to views behind it, while the focus settings keep the panel from taking focus.
        inflate.setClickable(true);
        inflate.setFocusable(false);
        inflate.setFocusableInTouchMode(false);
        return inflate;
    }
}
