/*
 * A LiveData for one-off events. setValue raises a shared pending flag, and each wrapped observer
 * consumes it with compareAndSet. When several observers are active, only the first to run gets a
 * given value.
 */
package com.zalnelia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each value once: a value set before any observer is active waits for the first one,
 * and later observers do not get it again.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> {
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
