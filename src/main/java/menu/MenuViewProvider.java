package menu;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one of the keyboard's menus.
 */
public abstract class MenuViewProvider {

    public abstract View createView(Context context);
}
