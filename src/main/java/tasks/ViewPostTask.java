package tasks;

import app.panel.ClipboardPanel;

/**
 * Tasks posted on a target's view, told apart by case number.
 */
public final class ViewPostTask implements Runnable {
    private final Object target;
    private final int kind;

    public ViewPostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // A bound clipboard row shows closed: its content back over its buttons.
                ((ClipboardPanel.ClipboardViewHolder) target).contentView.setTranslationX(0);
                break;
            default:
                throw new IllegalStateException("no task case " + kind);
        }
    }
}
