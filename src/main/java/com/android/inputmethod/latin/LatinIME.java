package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import clipboard.ClipboardStore;
import events.KeyboardEvent;
import popup.PopupItem;
import popup.PopupManager;

/**
 * The app's keyboard: an input method whose input view is an InputRootView. While it runs it feeds the clipboard
 * store and types the texts posted to it as KeyboardEvent 17 into the focused field; its popups close with it.
 */
public class LatinIME extends InputMethodService {
    /** The running keyboard, null while none runs. */
    public static LatinIME instance;
    /** Its input view, once made. */
    public InputRootView inputView;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ClipboardStore.start(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateInputView() {
        inputView = new InputRootView(this);
        return inputView;
    }

    @Subscribe
    public void onKeyboardEvent(KeyboardEvent event) {
        InputConnection connection = getCurrentInputConnection();
        if (event.code == 17 && connection != null) {
            connection.commitText((CharSequence) event.data, 1);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ClipboardStore.getInstance().stop();
        for (PopupItem popup : new ArrayList<>(PopupManager.instance.popups)) {
            popup.dismiss();
        }
        instance = null;
        super.onDestroy();
    }
}
