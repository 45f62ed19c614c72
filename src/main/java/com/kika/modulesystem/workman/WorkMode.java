package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where a step of a WorkMan chain runs: on a background thread (IO) or on the main thread (UI).
 */
public final class WorkMode {
    private static final WorkMode IO = new WorkMode(Executors.newSingleThreadExecutor());
    private static final WorkMode UI = new WorkMode(new Handler(Looper.getMainLooper())::post);

    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return UI;
    }
}
