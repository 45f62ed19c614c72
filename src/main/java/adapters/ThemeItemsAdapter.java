/*
 * Binds two kinds of rows into the one theme_panel_item layout. Action rows get a background, an
 * icon, an empty title and their own listener. Theme rows get the theme's colours and title, plus
 * a check icon when ThemeCreator reports the theme applied. A theme tap reports the click under
 * the subclass's type, then either opens the detail screen for an OnlineTheme or applies the theme
 * and rebuilds the keyboard's input view. The static open helpers start app screens from the
 * panel's context.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.List;

import app.panel.ThemePanel;
import store.OnlineTheme;
import themes.ThemeCreator;
import themes.ThemeItem;

/**
 * A row of the keyboard's theme panel: action entries, and theme entries (the applied one marked). A tap on a theme
 * applies it and shows the keyboard in it; an online theme opens its detail screen to download it first.
 */
public abstract class ThemeItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ThemePanel panel;
    private final List<?> items;
    private final LatinIME latinIME;
    /**
     * The label handed to ThemePanel.reportClick on each theme tap; each subclass fixes it, for
     * example theme_custom.
     */
    private final String type;

    protected ThemeItemsAdapter(ThemePanel panel, List<?> items, LatinIME latinIME, String type) {
        this.panel = panel;
        this.items = items;
        this.latinIME = latinIME;
        this.type = type;
    }

    /** Opens a screen of the app from the keyboard. */
    public static void open(ThemePanel panel, Intent intent) {
        // A context that is not an activity can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added to every intent passed through here.
        panel.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void open(ThemePanel panel, Class<?> screen) {
        open(panel, new Intent(panel.context, screen));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; both row kinds share this
        // one view type, so binding must reset every view it touches.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_panel_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Context context = view.getContext();
        ImageView icon = view.findViewById(R.id.iconIV);
        TextView title = view.findViewById(R.id.titleTV);
        Object item = items.get(position);
        // Action rows return early so the theme settings below never run for them; isColor decides
        // whether background is read as a colour resource or as a drawable resource.
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            if (action.isColor) {
                view.setBackgroundColor(ContextCompat.getColor(context, action.background));
            } else {
                view.setBackgroundResource(action.background);
            }
            icon.setImageResource(action.icon);
            // Cleared because a recycled holder may still show a theme's title.
            title.setText(null);
            view.setOnClickListener(action.listener);
            return;
        }
        // Any item that is not an ActionItem is cast to KeyboardThemeItem, so a list holding some
        // other type fails here with a ClassCastException.
        ThemeItem theme = ((KeyboardThemeItem) item).theme;
        view.setBackgroundColor(theme.backgroundColor);
        boolean applied = ThemeCreator.Holder.INSTANCE.isThemeApplied(theme.packageName);
        // Resource 0 clears the image, so a recycled row loses a check mark left from another
        // theme.
        icon.setImageResource(applied ? R.drawable.ic_selected : 0);
        title.setText(theme.title);
        title.setTextColor(theme.keyTextColor);
        view.setOnClickListener(v -> {
            ThemePanel.reportClick(panel, type);
            if (theme instanceof OnlineTheme) {
                open(panel, ThemeDetailActivity.intentFactory.create(context, "keyboard").putExtra("key", ((OnlineTheme) theme).key));
            } else {
                ThemeCreator.Holder.INSTANCE.applyTheme(theme);
                // onCreateInputView builds a new keyboard view and setInputView installs it, so
                // the keyboard redraws in the just-applied theme at once.
                latinIME.setInputView(latinIME.onCreateInputView());
            }
        });
    }
}
