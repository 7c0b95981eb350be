/*
 * Merges two LiveData sources into a single stream of pairs. Each change from either source emits
 * that new value paired with the other source's current value. For example, if a is set to 1
 * before b has any value, the pair is (1, null).
 */
package com.elnera.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PairLiveData<A, B>(a: LiveData<A>, b: LiveData<B>) : MediatorLiveData<Pair<A?, B?>>() {

    init {
        addSource(a) { emitPairFromFirst(this, b, it) }
        addSource(b) { emitPairFromSecond(this, a, it) }
    }

    private fun emitPairFromFirst(data: PairLiveData<A, B>, other: LiveData<B>, first: A?) {
        data.value = first to other.value
    }

    private fun emitPairFromSecond(data: PairLiveData<A, B>, other: LiveData<A>, second: B?) {
        data.value = other.value to second
    }
}
