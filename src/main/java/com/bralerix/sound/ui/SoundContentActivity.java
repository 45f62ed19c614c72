/*
 * Starts the download as soon as the screen is created and lets LiveData carry its progress to the
 * UI. The task's listener posts each percent, then 100 on completion, into the progress LiveData.
 * A LiveDataObserver tied to this activity's lifecycle receives them and can update the views
 * through getBinding. A failure only shows a toast, posted to the UI thread.
 */
package com.bralerix.sound.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import java.io.IOException;

import download.DownloadFactory;
import download.DownloadTask;
import soundeffect.SoundEffectFactory;
import ui.observers.LiveDataObserver;

/**
 * A sound pack's screen, opened with its "name" and "url": downloads the pack into the keys' sounds, showing the
 * percent, then the completion view.
 */
public final class SoundContentActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /** The download's percent, -1 while its size is unknown. */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private Binding binding;

    /** The screen's views. */
    public static final class Binding {
        private final ProgressBar progressBar;
        private final TextView progressText;
        public final View completeView;

        /**
         * Must run after setContentView; before the layout is set, findViewById returns null for
         * these views.
         */
        Binding(AppCompatActivity activity) {
            progressBar = activity.findViewById(R.id.pbDownloadPercent);
            progressText = activity.findViewById(R.id.tvDownloadPercent);
            completeView = activity.findViewById(R.id.ivDownloadComplete);
        }

        public void setProgress(int percent) {
            progressBar.setProgress(percent);
        }

        public void setProgressText(String text) {
            progressText.setText(text);
        }
    }

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_content_activity);
        binding = new Binding(this);
        ((TextView) findViewById(R.id.nameTV)).setText(getIntent().getStringExtra("name"));
        // Observing with the activity as lifecycle owner delivers values only while it is started
        // and removes the observer when it is destroyed.
        progress.observe(this, new LiveDataObserver(this, 0));
        // The name extra chooses both the title shown and the sound file the pack downloads into.
        DownloadTask task = DownloadFactory.Holder.instance.createTask(getIntent().getStringExtra("url"),
                SoundEffectFactory.getFile(getIntent().getStringExtra("name")).getPath());
        task.setListener(new DownloadTask.Listener() {
            @Override
            public void onProgress(DownloadTask task, int percent) {
                // postValue is used because the listener may call back off the main thread;
                // several posts before the main thread runs collapse into the last one.
                progress.postValue(percent);
            }

            @Override
            public void onComplete(DownloadTask task) {
                // Completion always posts 100, so the observer reaches the end even if the last
                // progress report was lower.
                progress.postValue(100);
            }

            @Override
            public void onFailed(DownloadTask task, IOException error) {
                // Toasts must be shown on the UI thread, which the download callback may not be
                // on.
                runOnUiThread(() -> Toast.makeText(SoundContentActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show());
            }
        });
        DownloadFactory.Holder.instance.enqueue(task);
    }
}
