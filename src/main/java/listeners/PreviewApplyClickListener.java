package listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners over a target, told apart by case number.
 */
public final class PreviewApplyClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public PreviewApplyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // A keyboard preview row's apply button: its handler gets true.
                ((Function1<Object, ?>) target).invoke(Boolean.TRUE);
                break;
            default:
                throw new IllegalStateException("no click case " + kind);
        }
    }
}
