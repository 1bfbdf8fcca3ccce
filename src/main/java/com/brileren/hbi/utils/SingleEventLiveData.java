package com.brileren.hbi.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** A LiveData for events: each value set is delivered once. */
public class SingleEventLiveData<T> extends MutableLiveData<T> {
    /**
     * True from a setValue until one observer call consumes it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // compareAndSet clears the flag, so with several observers only the first to run gets
            // each value. Re-deliveries of an already consumed value are dropped.
            if (pending.compareAndSet(true, false)) observer.onChanged(value);
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is set before super.setValue because active observers are called synchronously
        // from it.
        pending.set(true);
        super.setValue(value);
    }
}
