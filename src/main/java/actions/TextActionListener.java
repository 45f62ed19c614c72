package actions;

import android.content.Intent;
import android.view.View;

/**
 * Click listeners over a target and a text, told apart by case number.
 */
public final class TextActionListener implements View.OnClickListener {
    private final Object target;
    private final String text;
    private final int kind;

    public TextActionListener(Object target, String text, int kind) {
        this.target = target;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // A clipboard row's share button sends its text to an app the user picks.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                view.getContext().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            default:
                throw new IllegalStateException("no click case " + kind + " on " + target);
        }
    }
}
