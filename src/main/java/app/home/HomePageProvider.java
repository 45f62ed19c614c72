package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tab pages, as the server lists them: each a name and the key of its themes.
 */
public final class HomePageProvider {
    public static final HomePageProvider INSTANCE = new HomePageProvider();

    public final List<Page> pages = new ArrayList<>();

    public static final class Page {
        public String name;
        public String key;
    }

    /** The theme tab of the page at this position. */
    public Fragment createPage(int position) {
        Page page = pages.get(position);
        Bundle arguments = new Bundle();
        arguments.putString("request_api_key", page.key);
        arguments.putString("tab_name", page.name);
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
