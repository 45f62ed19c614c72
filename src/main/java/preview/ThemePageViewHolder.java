package preview;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;

import databinding.PreviewCardBinding;
import kotlin.jvm.functions.Function1;

/**
 * A theme card row; a tap on its preview hands the card's item to the listener.
 */
public final class ThemePageViewHolder extends RecyclerView.ViewHolder {
    public static final ThemePageViewHolderCompanion Companion = new ThemePageViewHolderCompanion();

    public final PreviewCardBinding binding;
    public final Function1<? super ThemePageItem, ?> listener;

    public ThemePageViewHolder(PreviewCardBinding binding, Function1<? super ThemePageItem, ?> listener) {
        super(binding.rootView);
        this.binding = binding;
        this.listener = listener;
    }

    public static final class ThemePageViewHolderCompanion {
    }
}
