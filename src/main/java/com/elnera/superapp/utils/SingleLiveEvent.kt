/*
 * Delivers each value passed to setValue to at most one observer callback. setValue raises a
 * pending flag, and the wrapping observer forwards a value only if it can atomically clear that
 * flag, so other observers and re-subscriptions don't receive the same value again.
 */
package com.elnera.superapp.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

@Instrumented
class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object{
        private val TAG: String = SingleLiveEvent::class.java.simpleName
    }
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("$TAG: Multiple observers registered but only one will be notified of changes.")
        }
        // Observe the internal MutableLiveData
        super.observe(
            owner
        ) { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, which dispatches to active observers
        // straight away.
        pending.set(true)
        super.setValue(value)
    }
}
