/*
 * Shows the clipboard entries held by the ClipboardStore singleton as a vertical, sorted list
 * inside a keyboard panel, with a text label that appears only when the list is empty. The
 * constructor wires the RecyclerView, the ClipboardAdapter and a SwipeHelper, then copies and
 * sorts the store items into clipboardItems. The adapter and TopToggleListener both read
 * clipboardItems by position, so that list is the shared state: anything that reorders it must
 * notify adapter afterwards. Taps on a text view with id tv1 whose tag is a non-empty String are
 * forwarded to the EventBus as a KeyboardEvent.
 */
package app.panel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import actions.TextActionListener;
import base.BasePanel;
import clipboard.ClipboardStore;
import events.KeyboardEvent;
import swipe.SwipeCallback;
import swipe.SwipeHelper;
import swipe.SwipeScrollListener;
import tasks.ViewPostTask;
import themes.ThemeCreator;
import utils.DisplayUtils;

public final class ClipboardPanel extends BasePanel
        implements View.OnClickListener {

    public Context context;
    public ClipboardStore clipboardStore;
    /**
     * Panel-owned list that the adapter binds from and TopToggleListener reorders in place; rows
     * and listeners refer to entries by index into it, so it must stay in step with adapter
     * notifications.
     */
    public ArrayList<com.bralerix.model.app.ClipBoardItem> clipboardItems;
    public ClipboardAdapter adapter;
    public AppCompatTextView emptyView;
    public LinearLayoutManager layoutManager;

    public ClipboardPanel(Context context, View panelView) {
        super(panelView);
        this.context = context;
        clipboardStore = ClipboardStore.getInstance();
        View root = (View) rootView;
        RecyclerView recyclerView = root.findViewById(R.id.coverflow);
        emptyView = root.findViewById(R.id.tv_clipboard_empty);
        int colorSuggested = ThemeCreator.Holder.INSTANCE.getInt("colorSuggested", 0);
        emptyView.setTextColor(colorSuggested);
        // Vertical layout manager; it is kept in a field so TopToggleListener can scroll back to
        // the top after pinning an item.
        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClipboardAdapter();
        recyclerView.setAdapter(adapter);
        SwipeCallback callback = new SwipeCallback();
        SwipeHelper itemTouchHelper = new SwipeHelper(callback);
        // Attach the swipe helper to the list, detaching it from any previous one
        RecyclerView attached = itemTouchHelper.recyclerView;
        if (attached != recyclerView) {
            // Unhooks the helper from a previously attached list: removes its decoration and
            // listeners, clears the view of each pending recover animation and recycles the
            // velocity tracker so no state from the old list leaks into the new one.
            if (attached != null) {
                attached.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.recyclerView.removeOnItemTouchListener(itemTouchHelper.onItemTouchListener);
                itemTouchHelper.recyclerView.removeOnChildAttachStateChangeListener(itemTouchHelper);
                int size = itemTouchHelper.recoverAnimations.size();
                while (--size >= 0) {
                    SwipeHelper.RecoverAnimation animation =
                            itemTouchHelper.recoverAnimations.get(0);
                    itemTouchHelper.callback.clearView(animation.viewHolder);
                }
                itemTouchHelper.recoverAnimations.clear();
                VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.velocityTracker = null;
                }
            }
            // Binds to the new list, reads the escape and maximum swipe velocities from dimension
            // resources and the scaled touch slop from ViewConfiguration, then registers the
            // helper as item decoration, item-touch listener, child-attach listener and scroll
            // listener.
            itemTouchHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            itemTouchHelper.swipeEscapeVelocity =
                    resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_velocity);
            itemTouchHelper.maxSwipeVelocity =
                    resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            itemTouchHelper.slop = ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
            itemTouchHelper.recyclerView.addItemDecoration(itemTouchHelper);
            itemTouchHelper.recyclerView.addOnItemTouchListener(itemTouchHelper.onItemTouchListener);
            itemTouchHelper.recyclerView.addOnChildAttachStateChangeListener(itemTouchHelper);
            itemTouchHelper.recyclerView.addOnScrollListener(new SwipeScrollListener(itemTouchHelper));
        }
        // Set after attaching, so it applies whichever list the helper is now bound to.
        itemTouchHelper.moveThreshold = 2;
        // Copies the store's list structure so sorting and pin reordering here do not reorder the
        // store's own list; the item objects themselves are shared, and TopToggleListener passes
        // them back to the store through update.
        clipboardItems = new ArrayList<>(clipboardStore.getItems());
        // Collections.sort uses the items' natural ordering, so ClipBoardItem must be Comparable;
        // pinning and unpinning rely on this same ordering.
        Collections.sort(clipboardItems);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs after the list is filled so the label reflects the loaded items.
        updateEmptyView();
    }

    /**
     * Shows the empty label when the list is null or has no entries and hides it with GONE
     * otherwise; does nothing if the label view was not found.
     */
    public final void updateEmptyView() {
        if (emptyView != null) {
            if (clipboardItems == null || clipboardItems.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (context == null) {
            return;
        }
        // Only the text view with id tv1 is handled, and its tag must hold the clip text as a
        // String; a null or empty tag ends the click without posting.
        if (v.getId() == R.id.tv1) {
            String text = (String) v.getTag();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            EventBus.getDefault().post(new KeyboardEvent(17, text));
        }
    }

    /**
     * Caches the row's views once per inflation and exposes the content view, text view and swipe
     * threshold that SwipeHelper asks for through SwipeableViewHolder.
     */
    public static final class ClipboardViewHolder extends RecyclerView.ViewHolder
            implements SwipeHelper.SwipeableViewHolder {
        public final View contentView;
        public final TextView textView;
        public View topButton;
        public View shareButton;
        public View removeButton;
        public View slideView;
        public View topIcon;
        public View splitView;

        public ClipboardViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.rl_clipboard_item);
            textView = view.findViewById(R.id.tv1);
            topButton = view.findViewById(R.id.button_top);
            shareButton = view.findViewById(R.id.button_share);
            removeButton = view.findViewById(R.id.button_remove);
            slideView = view.findViewById(R.id.slide);
            topIcon = view.findViewById(R.id.iv_clipboard_item_top);
            splitView = view.findViewById(R.id.view_button_split);
        }

        @Override
        public View getContentView() {
            return contentView;
        }

        @Override
        public View getTextView() {
            return textView;
        }

        /**
         * Converts 144 dp with the row's own context, so the threshold follows the screen density
         * of the device.
         */
        @Override
        public float getSwipeThreshold() {
            return DisplayUtils.dpToPx(itemView.getContext(), 144.0f);
        }
    }

    public final class ClipboardAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ClipboardPanel getPanel() {
            return ClipboardPanel.this;
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows instead of failing.
            return (clipboardItems == null)
                    ? 0 : clipboardItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View clipItemView = LayoutInflater.from(context).inflate(R.layout.setting_clipboard_item,
                    parent, false);
            return new ClipboardViewHolder(clipItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClipboardViewHolder cvh = (ClipboardViewHolder) holder;

            ClipBoardItem item = (clipboardItems != null && position < clipboardItems.size())
                    ? clipboardItems.get(position) : null;
            // A null content becomes an empty string, and that same string feeds the displayed
            // text, the text click listener and the share listener.
            String content = item.getContent() == null ? "" : item.getContent();
            cvh.textView.setText(content);
            cvh.textView.setOnClickListener(new ClipboardTextClickListener(this, content));

            cvh.textView.post(new ViewPostTask(cvh, 4));

            // The position captured at bind time is what TopToggleListener later uses to look the
            // item up in clipboardItems.
            cvh.topButton.setOnClickListener(new TopToggleListener(this, item, position));

            cvh.removeButton.setOnClickListener(new RemoveClickListener(this, position));

            cvh.shareButton.setOnClickListener(new TextActionListener(this, content, 1));

            // Pinned rows get the top icon, a gray background and the split view; unpinned rows
            // clear the background to null so a recycled holder does not keep the gray from an
            // earlier pinned item.
            if (item.isTop()) {
                cvh.topIcon.setVisibility(View.VISIBLE);
                cvh.contentView.setBackgroundColor(context.getResources().getColor(R.color.top_gray_background));
            } else {
                cvh.topIcon.setVisibility(View.GONE);
                cvh.contentView.setBackground(null);
            }
            int visibility = item.isTop() ? View.VISIBLE : View.GONE;
            cvh.splitView.setVisibility(visibility);
        }
    }

}
