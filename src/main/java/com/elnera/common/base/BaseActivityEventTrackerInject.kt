/*
 * Resolves a CommonEventTracker from the Koin scope of the given component whenever invoked, using
 * the qualifier and parameters captured at construction.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.common.base

import android.content.ComponentCallbacks
import com.elnera.common.helper.CommonEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class BaseActivityEventTrackerInject(
    private val caller: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CommonEventTracker {
    override fun invoke(): CommonEventTracker {
        // getKoinScope is internal Koin API, hence the file opt-in; each invocation performs a
        // fresh lookup.
        return caller.getKoinScope().get(CommonEventTracker::class, qualifier, parameters)
    }
}
