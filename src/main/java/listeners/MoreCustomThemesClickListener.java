package listeners;

import android.view.View;

import com.bralerix.themecreator.ThemeCreatorActivity;

import adapters.ThemeItemsAdapter;
import app.panel.ThemePanel;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class MoreCustomThemesClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public MoreCustomThemesClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // The theme panel's more entry after ten custom themes opens the theme creator.
                ThemeItemsAdapter.open((ThemePanel) target, ThemeCreatorActivity.class);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
