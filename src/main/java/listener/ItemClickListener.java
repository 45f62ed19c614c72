package listener;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import preview.ThemePageViewHolder;

/**
 * Click listeners over a holder and its item, told apart by case number.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final Object holder;
    private final Object item;
    private final int kind;

    public ItemClickListener(Object holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // A theme card's preview hands its item to the card's listener.
                ((ThemePageViewHolder) holder).listener.invoke((ThemePageItem) item);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
