package layout;

import com.bralerix.plugin.keyboard.KeyboardView;

import keyboard.KeyboardViewProvider;
import service.ServiceManager;
import service.ServiceType;
import settings.SettingsService;

/**
 * Lays the keys out again after the layout settings change: split or whole rows.
 */
public final class LayoutRefresher {

    private LayoutRefresher() {
    }

    public static void refresh() {
        KeyboardView keyboardView = (KeyboardView) KeyboardViewProvider.getKeyboardView();
        if (keyboardView != null) {
            keyboardView.split = ((SettingsService) ServiceManager.getService(ServiceType.SERVICE_SETTING)).isSplitMode();
            keyboardView.invalidate();
        }
    }
}
