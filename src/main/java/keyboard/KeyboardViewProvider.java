package keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import board.BoardType;
import core.AppHolder;
import input.InputBoard;

/**
 * The running keyboard's views for code without them: its input view, keyboard view and boards; and its toasts.
 */
public final class KeyboardViewProvider {

    private KeyboardViewProvider() {
    }

    /** The running keyboard's input view, null while none shows. */
    public static InputRootView getInputView() {
        return LatinIME.instance == null ? null : LatinIME.instance.inputView;
    }

    public static View getKeyboardView() {
        InputBoard board = (InputBoard) getBoard(BoardType.BOARD_INPUT);
        return board == null ? null : board.keyboardView;
    }

    /** Shows the board, put in place first when given. */
    public static void showBoard(BoardType type, View board) {
        getInputView().showBoard(type, board);
    }

    /** The board's view, null when it is not open. */
    public static Object getBoard(BoardType type) {
        InputRootView view = getInputView();
        return view == null ? null : view.boards.get(type);
    }

    public static void closeBoard(BoardType type) {
        getInputView().closeBoard(type);
    }

    public static void showToast(int resId) {
        Toast.makeText(AppHolder.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** Split rows fit a landscape screen only. */
    public static boolean supportsSplit() {
        Context context = AppHolder.getInstance().getContext();
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
