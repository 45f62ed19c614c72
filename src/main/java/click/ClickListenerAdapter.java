package click;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Lets a one-argument function handle clicks; it gets the clicked view.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    private final Function1 action;

    public ClickListenerAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke(view);
    }
}
