package listeners;

import android.view.View;

import com.bralerix.themecreator.ThemeCreatorActivity;

import adapters.ThemeItemsAdapter;
import app.panel.ThemePanel;

/**
 * Click listeners over a target, told apart by case number; the custom row's more entry does the same.
 */
public class AddThemeClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public AddThemeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // The theme panel's add entry opens the theme creator for a new theme.
                ThemeItemsAdapter.open((ThemePanel) target, ThemeCreatorActivity.class);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
