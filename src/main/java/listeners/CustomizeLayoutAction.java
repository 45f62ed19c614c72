package listeners;

import android.view.View;
import android.view.ViewGroup;

import com.bralerix.themecreator.ThemeCreatorActivity;

import adapters.ThemeItemsAdapter;
import app.dialog.RedeemDialogFragment;
import app.panel.ThemePanel;

/**
 * Runnables and click listeners over a target, told apart by case number.
 */
public final class CustomizeLayoutAction implements Runnable, View.OnClickListener {
    private final Object target;
    private final int kind;

    public CustomizeLayoutAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // The redeem dialog, laid out, takes the screen's width.
                ((RedeemDialogFragment) target).requireDialog().getWindow()
                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                throw new IllegalStateException("no runnable case " + kind);
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                // The theme panel's customize entry opens the theme creator.
                ThemeItemsAdapter.open((ThemePanel) target, ThemeCreatorActivity.class);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
