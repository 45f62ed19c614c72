package com.android.inputmethod.latin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.zallerio.menu.ZalleRioPopularAdapter;
import board.BoardType;
import floating.FloatController;
import input.InputBoard;
import popup.FloatingPopup;
import popup.PopupItem;
import popup.PopupManager;
import server.StandInServer;
import server.TestSupport;
import service.ServiceManager;
import service.ServiceType;
import settings.SettingsService;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LatinIME> service;
    private EditText field;
    private InputRootView view;

    /** Shows the started keyboard's input view under a text field of a screen, typing into it. */
    public static InputRootView show(LatinIME ime, EditText field) {
        // The input view is created directly rather than through a running input session, and must
        // be an InputRootView.
        InputRootView view = (InputRootView) ime.onCreateInputView();
        LinearLayout screen = new LinearLayout(field.getContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(field);
        screen.addView(view);
        ((Activity) field.getContext()).setContentView(screen);
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        layout(view);
        return view;
    }

    /** Lays the screen of the view out at phone size. */
    public static void layout(View view) {
        // Measures from the root so that boards added after a button tap are laid out too, at an
        // exact 1080 by 1920 pixels.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void start() {
        service = Robolectric.buildService(LatinIME.class).create();
        field = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        view = show(service.get(), field);
    }

    @After
    public void stop() {
        // service is set only by start(), so a test that never calls it fails here with a
        // NullPointerException.
        service.destroy();
    }

    private void copy(String... texts) {
        for (String text : texts) {
            // Each text becomes the primary clip in turn. Idling the main looper for a second lets
            // the keyboard take in each change before the next one. copy("one", "two", "three",
            // "two") thus shows two, three, one: newest first, with a repeated text moved up
            // rather than listed twice.
            app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, text));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private View board(BoardType type, View button) {
        // Tapping the same button again closes the board, after which boards no longer holds it.
        button.performClick();
        layout(view);
        return view.boards.get(type);
    }

    private RecyclerView openClipboard() {
        return board(BoardType.BOARD_MENU, view.clipboardButton).findViewById(R.id.coverflow);
    }

    private static View row(RecyclerView list, int position, int id) {
        // Scrolls and lays out first so the holder at this position exists even when the row
        // starts off screen.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i, R.id.tv1)).getText().toString());
        }
        return texts;
    }

    private static int visibility(RecyclerView list, int id) {
        // The empty-list label is looked up through the list's parent view.
        return ((View) list.getParent()).findViewById(id).getVisibility();
    }

    @Test
    public void copiedTextsShowPinnedFirstAndAreTypedPinnedSharedAndRemoved() {
        start();
        copy("one", "two", "three", "two");
        RecyclerView list = openClipboard();
        assertEquals(asList("two", "three", "one"), rows(list));
        assertEquals(View.GONE, visibility(list, R.id.tv_clipboard_empty));

        // Row 1 holds "three"; tapping it types that text into the field.
        row(list, 1, R.id.tv1).performClick();
        assertEquals("three", field.getText().toString());

        // Pinning moves a row to the top. Row 2 "one" gives one, two, three; the new row 2 "three"
        // then gives three, one, two, with "one" still pinned.
        row(list, 2, R.id.button_top).performClick();
        row(list, 2, R.id.button_top).performClick();
        assertEquals(asList("three", "one", "two"), rows(list));
        assertEquals(View.VISIBLE, row(list, 1, R.id.iv_clipboard_item_top).getVisibility());
        // Tapping the pin on a pinned row unpins it. "three" drops below the pinned "one", and its
        // pin mark disappears.
        row(list, 0, R.id.button_top).performClick();
        assertEquals(asList("one", "three", "two"), rows(list));
        assertEquals(View.GONE, row(list, 1, R.id.iv_clipboard_item_top).getVisibility());

        row(list, 2, R.id.button_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("two", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Removes "three", the row at position 1 at this point.
        row(list, 1, R.id.button_remove).performClick();
        assertEquals(asList("one", "two"), rows(list));
        view.clipboardButton.performClick();
        assertNull(view.boards.get(BoardType.BOARD_MENU));
    }

    @Test
    public void atMostFiveTextsArePinned() {
        start();
        // The list starts as 6, 5, 4, 3, 2, 1. Each tap pins the bottom row: 1, then 2, 3, 4 and 5
        // reach the top in turn. The sixth tap on "6" is refused with the limit toast and leaves 6
        // unpinned, giving 5, 4, 3, 2, 1, 6.
        copy("1", "2", "3", "4", "5", "6");
        RecyclerView list = openClipboard();
        for (int i = 0; i < 6; i++) {
            row(list, 5, R.id.button_top).performClick();
        }
        assertEquals(app.getString(R.string.clipboard_top_limited), ShadowToast.getTextOfLatestToast());
        assertEquals(asList("5", "4", "3", "2", "1", "6"), rows(list));
        assertEquals(View.GONE, row(list, 5, R.id.iv_clipboard_item_top).getVisibility());
    }

    @Test
    public void theClipboardKeepsItsTextsAcrossARestartAndShowsTheEmptyLabelWithoutThem() {
        start();
        copy("one", "two");
        // Pins "one" and destroys the service. The restarted keyboard shows the same texts with
        // "one" still pinned first.
        row(openClipboard(), 1, R.id.button_top).performClick();
        service.destroy();

        start();
        RecyclerView list = openClipboard();
        assertEquals(asList("one", "two"), rows(list));
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_clipboard_item_top).getVisibility());
        row(list, 0, R.id.button_remove).performClick();
        row(list, 0, R.id.button_remove).performClick();
        assertEquals(View.VISIBLE, visibility(list, R.id.tv_clipboard_empty));
    }

    @Test
    public void aSwipeSlidesARowAsideToItsButtons() {
        start();
        copy("one");
        // The sliding content of the only row; its grandparent is the list that receives the touch
        // events.
        View content = row(openClipboard(), 0, R.id.rl_clipboard_item);
        ViewGroup list = (ViewGroup) content.getParent().getParent();
        long time = SystemClock.uptimeMillis();
        // Down at x 300, moves to 250 and 100, then up at 100: a 200-pixel drag to the left at y
        // 10.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            // time += 50 advances the event time by 50ms per event, while the first argument keeps
            // the original down time.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 50, event[0], event[1], 10, 0));
        }
        // Lets the settle animation run to its end before the offset is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row rests 144dp to the left whatever the drag length, for example -144px at density
        // 1, within a 1px tolerance.
        assertEquals(-144f * app.getResources().getDisplayMetrics().density, content.getTranslationX(), 1f);
    }

    @Test
    @Config(qualifiers = "land")
    public void theLayoutMenuSwitchesTheKeyboardBetweenNormalSplitOneHandAndFloating() {
        start();
        SettingsService settings = (SettingsService) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        InputBoard board = (InputBoard) view.boards.get(BoardType.BOARD_INPUT);
        View menu = board(BoardType.BOARD_LAYOUT, view.layoutButton);
        assertTrue(menu.findViewById(R.id.normal).isActivated());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.normal_selected).getVisibility());

        menu.findViewById(R.id.one_hand).performClick();
        assertTrue(SettingsService.isOneHandMode());
        // One-hand mode gives the keyboard a fixed positive width, whereas the other modes use
        // MATCH_PARENT.
        assertTrue(board.keyboardView.getLayoutParams().width > 0);
        assertNull(view.boards.get(BoardType.BOARD_LAYOUT));

        menu = board(BoardType.BOARD_LAYOUT, view.layoutButton);
        assertTrue(menu.findViewById(R.id.one_hand).isActivated());
        // Choosing split turns one-hand mode off and widens the keyboard again; each choice also
        // closes the menu.
        menu.findViewById(R.id.split).performClick();
        assertTrue(settings.isSplitMode() && board.keyboardView.split);
        assertFalse(SettingsService.isOneHandMode());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, board.keyboardView.getLayoutParams().width);

        menu = board(BoardType.BOARD_LAYOUT, view.layoutButton);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.split_selected).getVisibility());
        // Floating turns split off both in the settings and on the keyboard view.
        menu.findViewById(R.id.fl_float).performClick();
        assertTrue(FloatController.getInstance().isFloatMode() && AppUtils.isFloating());
        assertFalse(settings.isSplitMode() || board.keyboardView.split);
        assertNull(view.boards.get(BoardType.BOARD_LAYOUT));

        menu = board(BoardType.BOARD_LAYOUT, view.layoutButton);
        assertTrue(menu.findViewById(R.id.fl_float).isActivated());
        menu.findViewById(R.id.normal).performClick();
        assertFalse(FloatController.getInstance().isFloatMode() || AppUtils.isFloating());
    }

    @Test
    public void splitIsHiddenWhereUnsupported() {
        start();
        assertEquals(View.GONE, board(BoardType.BOARD_LAYOUT, view.layoutButton).findViewById(R.id.split).getVisibility());
    }

    private ZalleRioPopularAdapter fonts(View menu, int id) {
        return (ZalleRioPopularAdapter) ((RecyclerView) menu.findViewById(id)).getAdapter();
    }

    @Test
    public void theCoolFontMenuListsLocalAndPopularFontsWithMorePastEleven() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            TestSupport.useServer(server.url());
            start();
            View menu = board(BoardType.BOARD_MENU, view.fontButton);
            ZalleRioPopularAdapter popular = fonts(menu, R.id.rvPopular);
            // Waits until more than one item is listed, which means the server's fonts have
            // arrived.
            TestSupport.waitFor(() -> popular.getItemCount() > 1);
            assertEquals(12, popular.getItemCount());
            assertEquals("𝘈𝘣𝘤", ((ZalleRioItem) popular.items.get(1)).resource.mPreview);
            // Index 11 is the "more" action that follows the listed fonts.
            assertEquals(R.drawable.ic_kb_menu_more, ((ZalleRioActionItem) popular.items.get(11)).icon);
            List<String> mine = new ArrayList<>();
            // Positions 1 to 7 of the local list match the cool_fonts array in order; position 0
            // is skipped.
            for (Object item : fonts(menu, R.id.rvMyZalleRio).items.subList(1, 8)) {
                mine.add(((ZalleRioItem) item).resource.mPreview);
            }
            assertEquals(asList(app.getResources().getStringArray(R.array.cool_fonts)), mine);
        }
    }

    @Test
    public void anUnreachableServerShowsTheNetworkToast() throws Exception {
        // Starting and then closing the server leaves a URL where nothing answers.
        StandInServer server = StandInServer.start();
        server.close();
        TestSupport.useServer(server.url());
        start();
        view.fontButton.performClick();
        // The error toast appears only after the failed request, so the test polls for it.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(app.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloatButtonFloatsTheKeyboardAndTheNextTapDocksIt() {
        start();
        View keyboard = ((InputBoard) view.boards.get(BoardType.BOARD_INPUT)).keyboardView;
        // Floating shows a FloatingPopup, hides the docked keyboard as INVISIBLE and switches the
        // button icon to the close image.
        view.floatIconView.performClick();
        PopupItem popup = PopupManager.instance.popups.get(0);
        assertTrue(popup instanceof FloatingPopup && popup.popupWindow.isShowing());
        assertEquals(View.INVISIBLE, keyboard.getVisibility());
        assertEquals(R.drawable.img_float_close, shadowOf(view.floatIconView.getDrawable()).getCreatedFromResId());

        // The second tap dismisses the popup, removes it from PopupManager, shows the keyboard and
        // restores the size icon.
        view.floatIconView.performClick();
        assertFalse(popup.popupWindow.isShowing());
        assertTrue(PopupManager.instance.popups.isEmpty());
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertEquals(R.drawable.img_float_size, shadowOf(view.floatIconView.getDrawable()).getCreatedFromResId());

        // With an unrelated popup already open at index 0, the float button still adds its
        // FloatingPopup, at index 1.
        new PopupItem(new View(app), 10, 10).show(keyboard);
        view.floatIconView.performClick();
        assertTrue(PopupManager.instance.popups.get(1) instanceof FloatingPopup);
    }
}
