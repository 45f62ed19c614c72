/*
 * Shows only a progress bar while it asks the server for the theme under the intent's key. A
 * result puts the theme's name into themeName, whose observer takes over from there. A failure
 * shows a toast and closes the screen.
 */
package com.bralerix.ui.theme.detail;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import http.RequestInfo;
import ui.observers.LiveDataObserver;

/**
 * A theme's content, opened with its "key" (and the "key_category_name" it was picked from): loads the theme from
 * the server, and its name opens the try screen.
 */
public final class ThemeContentActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public final MutableLiveData<String> themeName = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        // The observer is attached before the request is sent, so a name set by the callback
        // reaches the case 4 observer.
        themeName.observe(this, new LiveDataObserver(this, 4));
        RequestManager.getInstance().getApi().getThemeDetail(getIntent().getStringExtra("key")).enqueue(new RequestManager.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RequestInfo requestInfo, Object response) {
                Theme theme = ((ResultData<Theme>) response).data;
                // A response without a theme still sets the value, as null, so the observer runs
                // either way.
                themeName.setValue(theme == null ? null : theme.name);
            }

            @Override
            public void onError() {
                Toast.makeText(ThemeContentActivity.this, R.string.server_error_text, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
