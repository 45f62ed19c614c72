package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs chains of steps, one after another, each where its mode says, each given the result of the one before.
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public interface Step<I, O> {
        O run(I input);
    }

    /** A chain whose first step gets no input (null, of type T). */
    public <T> Chain<T> obtain(Class<T> type) {
        return new Chain<>();
    }

    public static final class Chain<T> {
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<Step<Object, Object>> steps = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <R> Chain<R> next(WorkMode mode, Step<? super T, R> step) {
            modes.add(mode);
            steps.add((Step<Object, Object>) step);
            return (Chain<R>) this;
        }

        /** Adds the last step and runs the chain. */
        public void submit(WorkMode mode, Step<? super T, ?> step) {
            next(mode, step);
            run(0, null);
        }

        private void run(int index, Object input) {
            if (index < steps.size()) {
                modes.get(index).executor.execute(() -> run(index + 1, steps.get(index).run(input)));
            }
        }
    }
}
