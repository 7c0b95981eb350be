/*
 * A MediatorLiveData emitting a Triple of three types, adding no members.
 */
package com.elnera.common.utils

import androidx.lifecycle.MediatorLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TripleLiveData<A, B, C> : MediatorLiveData<Triple<A, B, C>>()
