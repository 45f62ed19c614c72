/*
 * Fills the theme detail screen from a theme LiveData. For kind 6, each new value is cast to
 * Theme, and its name, description, icon and preview go into the activity's DetailBinding, with
 * Glide loading both images. The kind is fixed at construction, so every change takes the same
 * branch, and any other kind throws on the first value it receives.
 */
package ui.observers;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import databinding.DetailBinding;

/**
 * Theme observers of the screens, told apart by case number.
 */
public final class ThemeObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ThemeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 6: {
                // The detail screen shows the theme's name, description, icon and preview.
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                DetailBinding binding = (DetailBinding) activity.getBinding();
                Theme theme = (Theme) value;
                binding.nameTV.setText(theme.name);
                binding.descTV.setText(theme.description);
                // An empty or null description collapses its line with GONE, so no blank gap stays
                // under the name.
                binding.descTV.setVisibility(TextUtils.isEmpty(theme.description) ? View.GONE : View.VISIBLE);
                Glide.with(activity).load(theme.icon).into(binding.iconIV);
                Glide.with(activity).load(theme.preview).into(binding.promotionIV);
                break;
            }
            default:
                throw new IllegalStateException("no theme case " + kind);
        }
    }
}
