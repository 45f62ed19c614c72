/*
 * Binds the DIY theme page's preview layout: it finds the keys in groups, the background, the
 * popup and the control rows. It implements PreviewPanel.PreviewCallback so the shared blur and
 * opacity controllers can drive it. Opacity moves go to the page's own PreviewCallback as a
 * fraction, and hiding the keyboard is reported as onPreviewHidden. Blur changes are ignored. The
 * key lists are public so the page can style each group.
 */
package app.theme.creator;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard preview of a DIY theme (theme_preview): background, keys and effect over the creator's controls.
 */
public final class ThemePreviewHolder implements PreviewPanel.PreviewCallback {

    /** What the preview tells its page. */
    public interface PreviewCallback {
        void onOpacityChanged(Float alpha, Boolean enabled);

        void onSoundChanged(Integer petId);

        void onPreviewHidden();

        void onKeyboardHeightChanged(Integer height);
    }

    /** A control row of the preview; disabled, it is gone. */
    public static final class Control {
        private final View view;

        Control(View view) {
            this.view = view;
        }

        /**
         * Disables input and also removes the row from the layout with GONE, so a disabled row
         * takes no space.
         */
        public void disable() {
            view.setEnabled(false);
            view.setVisibility(View.GONE);
        }
    }

    private final PreviewCallback callback;
    public final ViewBinding hintContainer;
    public final BlurSeekBarController blurAnimator;
    public final OpacitySeekBarController opacityAnimator;
    public final Control soundController;
    public final Control textColorController;
    public final ImageView background;
    public final View keyboard;
    public final View addition;
    public final List<View> keys = new ArrayList<>();
    public final List<View> functionKeys = new ArrayList<>();
    public final List<View> leftKeys = new ArrayList<>();
    public final List<View> rightKeys = new ArrayList<>();
    public final List<View> bottomKeys = new ArrayList<>();
    public final View space;

    public ThemePreviewHolder(View root, FloatingActionButton previewSwitch, PreviewCallback callback, View.OnClickListener action) {
        this.callback = callback;
        View popup = root.findViewById(R.id.popup);
        // ViewBinding has a single method, getRoot, so this lambda is a binding whose root is the
        // popup view.
        hintContainer = () -> popup;
        blurAnimator = new BlurSeekBarController(root.findViewById(R.id.layout_blur), this);
        opacityAnimator = new OpacitySeekBarController(root.findViewById(R.id.layout_opacity), this);
        opacityAnimator.seekBar.setOnSeekBarChangeListener(opacityAnimator);
        soundController = new Control(root.findViewById(R.id.layout_sound));
        textColorController = new Control(root.findViewById(R.id.layout_text_color));
        background = root.findViewById(R.id.background);
        keyboard = root.findViewById(R.id.preview_keyboard_1);
        addition = root.findViewById(R.id.addition);
        // Letter keys are looked up by resource name, tv1 to tv26 in the app's package, and kept
        // in that order. tv27 is the space bar and is held apart in space.
        for (int i = 1; i <= 26; i++) {
            keys.add(root.findViewById(root.getResources().getIdentifier("tv" + i, "id", root.getContext().getPackageName())));
        }
        space = root.findViewById(R.id.tv27);
        for (int id : new int[]{R.id.function3, R.id.function4, R.id.function5, R.id.function6}) {
            functionKeys.add(root.findViewById(id));
        }
        leftKeys.add(root.findViewById(R.id.icon1));
        leftKeys.add(root.findViewById(R.id.icon4));
        rightKeys.add(root.findViewById(R.id.icon5));
        rightKeys.add(root.findViewById(R.id.icon6));
        bottomKeys.add(root.findViewById(R.id.icon8));
        bottomKeys.add(root.findViewById(R.id.icon9));
        previewSwitch.setOnClickListener(action);
    }

    /** Shows or hides the preview's keyboard; the page is told when it hides. */
    public void setKeyboardShown(boolean shown) {
        // INVISIBLE rather than GONE, so the keyboard keeps its space in the layout while hidden.
        keyboard.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        if (!shown) {
            callback.onPreviewHidden();
        }
    }

    @Override
    public void hideKeyboard() {
        setKeyboardShown(false);
    }

    /** The blur is the creator's, kept with the background as it was made. */
    @Override
    public void onBlurChanged(float level, boolean isFinal) {
    }

    @Override
    public void onOpacityChanged(int opacity) {
        // Divides by 255, so 255 gives 1.0 and 51 gives 0.2, and always reports the opacity as
        // enabled.
        callback.onOpacityChanged(opacity / 255f, true);
    }
}
