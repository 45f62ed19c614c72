/*
 * The screen comes up before its content arrives: tab one is selected at once, with no adapter
 * yet, and getCreatorItems is requested. On success the three server lists become one
 * ThemeCreatorAdapter per tab, and the current tab is selected again so its list appears. Each tab
 * switch points the preview's controls and the shared grid at that tab's adapter. Save serialises
 * customTheme to JSON for DiyThemeSaveActivity, and a granted permission result resumes the button
 * holder that asked for it.
 */
package com.bralerix.themecreator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.themecreator.model.CreatorItems;
import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;
import com.bralerix.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.util.Arrays;
import java.util.List;

import app.theme.common.TabLayoutHelper;
import app.theme.creator.CustomButtonViewHolder;
import app.theme.creator.PreviewPanel;
import creatoradapter.ThemeCreatorAdapter;
import custom.CustomTheme;
import host.FragmentHost;
import http.RequestInfo;

/**
 * The theme creator: a preview of the custom theme being made over tabs of the server's backgrounds, buttons and
 * button effects to pick; save hands the theme to the DIY save page.
 */
public final class ThemeCreatorActivity extends BaseActivity implements FragmentHost, TabLayout.OnTabSelectedListener {
    /**
     * The order of these tabs is the index into adapters and must match the order of the lists
     * built on success.
     */
    private static final int[] TABS = {R.string.creator_background, R.string.creator_button, R.string.creator_effect};

    /** Named when it is saved. */
    public final CustomTheme customTheme = new CustomTheme(null, null);
    /** The list of each tab, once the server has answered. */
    public final ThemeCreatorAdapter[] adapters = new ThemeCreatorAdapter[TABS.length];
    public PreviewPanel preview;
    public ThemeCreatorTabLayout tabLayout;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_creator_activity);
        preview = new PreviewPanel(findViewById(android.R.id.content), customTheme);
        list = findViewById(R.id.recyclerList);
        GridLayoutManager grid = new GridLayoutManager(this, 4);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows span all four columns and every other item takes one, so items run
                // four to a row under each title.
                return list.getAdapter().getItemViewType(position) == ThemeCreatorAdapter.TITLE ? 4 : 1;
            }
        });
        list.setLayoutManager(grid);
        tabLayout = findViewById(R.id.tabLayout);
        for (int title : TABS) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.creator_tab).setText(title));
        }
        tabLayout.addOnTabSelectedListener(this);
        // The theme travels as Gson JSON in the "custom_theme" extra, so whatever Gson serialises
        // is all the save page gets.
        findViewById(R.id.saveTV).setOnClickListener(v -> startActivity(new Intent(this, DiyThemeSaveActivity.class)
                .putExtra("custom_theme", new Gson().toJson(customTheme))));
        // Runs before the server answers, so the list starts with a null adapter and stays empty
        // until the callback fills adapters.
        onTabSelected(tabLayout.getTabAt(0));
        RequestManager.getInstance().getApi().getCreatorItems().enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                // The callback delivers an untyped Object, hence the unchecked cast to the
                // ResultData that getCreatorItems declares.
                CreatorItems items = ((ResultData<CreatorItems>) response).data;
                // Backgrounds, buttons, effects: the same order as TABS, so kind doubles as the
                // tab index.
                List<List<ButtonItem>> lists = Arrays.asList(items.backgrounds, items.buttons, items.effects);
                for (int kind = 0; kind < adapters.length; kind++) {
                    adapters[kind] = new ThemeCreatorAdapter(ThemeCreatorActivity.this, kind, lists.get(kind));
                }
                // The selected tab does not change here, so no listener fires; calling
                // onTabSelected directly attaches the newly built adapter.
                onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
            }

            @Override
            public void onError() {
                // The base Callback routes body, network and server failures all to onError, so
                // this single toast covers each of them.
                Toast.makeText(ThemeCreatorActivity.this, R.string.server_error_text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        preview.showControls(tab.getPosition());
        list.setAdapter(adapters[tab.getPosition()]);
        TabLayoutHelper.updateIndicatorVisibility(tabLayout);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /** Storage permission granted: the button tapped for it downloads or is picked. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Only the button tab's adapter holds the view holder that asked for permission.
        CustomButtonViewHolder pending = adapters[ThemeCreatorAdapter.BUTTON].pendingViewHolder;
        // Resumes only when the request code is 4, the first result is a grant, and a holder is
        // still waiting.
        if (requestCode == 4 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED
                && pending != null) {
            pending.downloadOrSelect();
        }
    }
}
