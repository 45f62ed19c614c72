package listeners;

import android.view.View;

import adapters.ThemeItemsAdapter;
import app.home.HomeActivity;
import app.panel.ThemePanel;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class MoreThemesClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public MoreThemesClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // The theme panel's more entry after ten of my themes opens the app's home.
                ThemeItemsAdapter.open((ThemePanel) target, HomeActivity.class);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
