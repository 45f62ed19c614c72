/*
 * Wraps a keyboard preview row's inflated binding as a RecyclerView holder rooted at the binding's
 * root view, so an adapter reaches the row's views through the public binding field.
 */
package preview;

import androidx.recyclerview.widget.RecyclerView;

import databinding.KeyboardPreviewBinding;

/**
 * A keyboard preview row.
 */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public static final PreviewViewHolderCompanion Companion = new PreviewViewHolderCompanion();

    public final KeyboardPreviewBinding binding;

    public PreviewViewHolder(KeyboardPreviewBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public static final class PreviewViewHolderCompanion {
    }
}
