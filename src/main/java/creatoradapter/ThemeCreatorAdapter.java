/*
 * Builds one theme-creator list from ButtonItems. The constructor marks each item downloaded or
 * not and puts a group title before each new group in rows. getItemViewType then maps each row to
 * a layout, and onBindViewHolder shows the selection, progress and retry state read from the item
 * and from activity.preview. A tap on a row outside the button list either picks a downloaded item
 * through selectButton or starts a download with this adapter as listener. The download manager
 * reports back through onStatusChanged, which stores the status and rebinds that row. The pick is
 * kept in activity.preview rather than in the adapter, so every bind reads it afresh.
 */
package creatoradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.ThemeCreatorActivity;
import com.bralerix.themecreator.model.ButtonItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.ArrayList;
import java.util.List;

import app.theme.creator.BeItemViewHolder;
import app.theme.creator.CustomButtonViewHolder;
import app.theme.creator.GroupTitleViewHolder;
import app.theme.creator.ProgressItemViewHolder;
import app.theme.creator.ThemeCardViewHolder;
import app.theme.error.ThemeDownloadManager;

/**
 * One list of the theme creator: backgrounds (built-in ones as cards), buttons or button effects under their group
 * titles, each with its thumbnail, download progress or retry, and a mark when picked. A tap on an item downloads
 * it first, then picks it for the preview.
 */
public final class ThemeCreatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        CustomButtonViewHolder.ThemeCreatorCallback, CustomButtonViewHolder.ButtonSelectCallback,
        CustomButtonViewHolder.ButtonStatusListener {
    /** The kinds of list, which with TITLE and CARD are the view types. */
    public static final int BACKGROUND = 0, BUTTON = 1, EFFECT = 2, TITLE = 3, CARD = 4;
    /**
     * Indexed by view type, so the order must match the constants: BACKGROUND rows use the
     * progress item layout, BUTTON the button layout and EFFECT the effect layout, followed by
     * TITLE and CARD.
     */
    private static final int[] LAYOUTS = {R.layout.creator_progress_item, R.layout.creator_button_item,
            R.layout.creator_effect_item, R.layout.creator_title_item, R.layout.creator_card_item};

    /** The button holder tapped last, which downloads or picks its button once storage permission is granted. */
    public CustomButtonViewHolder pendingViewHolder;
    /** Group titles and items. */
    public final List<Object> rows = new ArrayList<>();
    private final ThemeCreatorActivity activity;
    /**
     * Which list this is; it is both the key into activity.preview and the view type of every
     * ordinary row.
     */
    private final int kind;

    public ThemeCreatorAdapter(ThemeCreatorActivity activity, int kind, List<ButtonItem> items) {
        this.activity = activity;
        this.kind = kind;
        String group = null;
        for (ButtonItem item : items) {
            // An item with no download URL is built in and counts as downloaded; any other item
            // counts as downloaded only if its file already exists, so a status left from an
            // earlier adapter is overwritten here.
            item.status = item.getDownloadUrl() == null || ThemeDownloadManager.getInstance().getFile(item).isFile()
                    ? ButtonItem.DOWNLOADED : ButtonItem.NOT_DOWNLOADED;
            // A title is added only when the group differs from the last titled one, so items
            // should arrive grouped. Groups A, A, B, A give titles A, B and then A again. An item
            // with a null group gets no title and keeps the last group, so A, null, A yields a
            // single A title.
            if (item.group != null && !item.group.equals(group)) {
                rows.add(group = item.group);
            }
            rows.add(item);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            return TITLE;
        }
        // In the background list, built-in backgrounds (no download URL) use the card layout;
        // every other item uses the list's kind as its view type, which indexes LAYOUTS.
        return kind == BACKGROUND && ((ButtonItem) row).getDownloadUrl() == null ? CARD : kind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LAYOUTS[viewType], parent, false);
        // EFFECT has no case of its own and falls to the default, which builds a BeItemViewHolder.
        switch (viewType) {
            case TITLE:
                return new GroupTitleViewHolder(view);
            case CARD:
                return new ThemeCardViewHolder(view);
            case BACKGROUND:
                return new ProgressItemViewHolder(view);
            case BUTTON:
                // This adapter is passed as the holder's three callbacks, which is why it
                // implements those interfaces.
                return new CustomButtonViewHolder(view, this, this, activity, this);
            default:
                return new BeItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof GroupTitleViewHolder) {
            ((GroupTitleViewHolder) holder).titleView.setText((String) row);
            return;
        }
        ButtonItem item = (ButtonItem) row;
        // The pick is compared by identity with what activity.preview holds for this list, so only
        // the very same ButtonItem instance shows the mark, not an equal copy.
        int selected = visible(item == activity.preview.selected(kind));
        // Each state becomes VISIBLE or GONE, so hidden views take no layout space.
        int loading = visible(item.getStatus() == ButtonItem.DOWNLOADING);
        int failed = visible(item.getStatus() == ButtonItem.FAILED);
        ImageView thumb;
        // Each holder shows only the states its layout has: a card shows just the selected mark; a
        // background item adds progress and a new tag but no retry; effects and buttons show
        // selection, progress and retry.
        if (holder instanceof ThemeCardViewHolder) {
            ((ThemeCardViewHolder) holder).iconImage.setVisibility(selected);
            thumb = ((ThemeCardViewHolder) holder).contentImage;
        } else if (holder instanceof ProgressItemViewHolder) {
            ProgressItemViewHolder background = (ProgressItemViewHolder) holder;
            background.selectedImage.setVisibility(selected);
            background.selectedBackground.setVisibility(selected);
            background.progressBar.setProgress(item.progress);
            background.progressBar.setVisibility(loading);
            background.progressBackground.setVisibility(loading);
            background.newTagView.setVisibility(visible(item.isNew));
            thumb = background.ratioImage;
        } else if (holder instanceof BeItemViewHolder) {
            BeItemViewHolder effect = (BeItemViewHolder) holder;
            effect.selectedCircle.setVisibility(selected);
            effect.progressLayout.setVisibility(loading);
            effect.retryLayout.setVisibility(failed);
            thumb = effect.thumbView;
        } else {
            CustomButtonViewHolder button = (CustomButtonViewHolder) holder;
            // The button holder keeps the bound item because no click listener is set here for the
            // button list.
            button.buttonItem = item;
            button.selectedCircle.setVisibility(selected);
            button.progressLayout.setVisibility(loading);
            button.retryLayout.setVisibility(failed);
            thumb = button.button;
        }
        // Glide loads on every bind, which also replaces any load still pending from the row this
        // recycled holder showed before.
        Glide.with(activity).load(item.thumbnail).into(thumb);
        if (kind != BUTTON) {
            // What a button holder does with a tap.
            holder.itemView.setOnClickListener(v -> {
                // The listener is replaced on each bind and captures this bind's item, so a
                // recycled holder never acts on an old row. A downloaded item is picked at once, a
                // tap during a download does nothing, and any other status starts a download that
                // reports to onStatusChanged.
                if (item.getStatus() == ButtonItem.DOWNLOADED) {
                    selectButton(item);
                } else if (item.getStatus() != ButtonItem.DOWNLOADING) {
                    ThemeDownloadManager.getInstance().download(item, this);
                }
            });
        }
    }

    private static int visible(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public void selectButton(ButtonItem item) {
        // The pick is stored in activity.preview under this list's kind. The whole list is rebound
        // because the previous pick's row, whose position is not kept, must lose its mark.
        activity.preview.select(kind, item);
        notifyDataSetChanged();
    }

    /** Status 0, told when the download is queued, shows as downloading. */
    @Override
    public void onStatusChanged(int status, ButtonItem item) {
        // Any status below DOWNLOADING is stored as DOWNLOADING, while the toast check below tests
        // the status as reported.
        item.status = Math.max(status, ButtonItem.DOWNLOADING);
        if (status == ButtonItem.FAILED) {
            Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
        }
        // Rebinds only this item's row, found with rows.indexOf, so its progress and retry views
        // follow the new status.
        notifyItemChanged(rows.indexOf(item));
    }
}
