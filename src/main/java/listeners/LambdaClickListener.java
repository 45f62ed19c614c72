package listeners;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.ThemeCreatorActivity;

import app.dialog.ExitAppDialogFragment;
import app.home.KeyboardHomeFragment;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class LambdaClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public LambdaClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (kind) {
            case 5:
                // The exit dialog's no closes it.
                ((ExitAppDialogFragment) target).dismiss();
                break;
            case 7: {
                // The home screen's DIY button opens the theme creator.
                KeyboardHomeFragment fragment = (KeyboardHomeFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), ThemeCreatorActivity.class));
                break;
            }
            case 9:
                // A keyboard preview row's preview: its handler gets false (apply is the row's other button).
                ((Function1<Object, ?>) target).invoke(Boolean.FALSE);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
