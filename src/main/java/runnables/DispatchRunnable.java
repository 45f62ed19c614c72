package runnables;

import android.view.View;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import ui.preview.WallpaperSetAsFragment;

/**
 * Work posted on a view, told apart by case number.
 */
public final class DispatchRunnable implements Runnable {
    private final Object target;
    private final View view;
    private final int kind;

    public DispatchRunnable(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // A tap on the set-as sheet's touch area, outside its options, closes the sheet.
                WallpaperSetAsFragment fragment = (WallpaperSetAsFragment) target;
                view.findViewById(R.id.touchView).setOnClickListener(v ->
                        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit());
                break;
            }
            default:
                throw new IllegalStateException("no runnable case " + kind);
        }
    }
}
