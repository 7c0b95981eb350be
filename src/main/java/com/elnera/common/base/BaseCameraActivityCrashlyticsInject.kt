/*
 * Callable object that gets FirebaseCrashlytics from the Koin scope of the supplied component on
 * every invocation, using the stored qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.common.base

import android.content.ComponentCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class BaseCameraActivityCrashlyticsInject(
    private val caller: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FirebaseCrashlytics {
    override fun invoke(): FirebaseCrashlytics {
        // getKoinScope is internal Koin API, which the file-level opt-in allows; each call looks
        // the instance up again.
        return caller.getKoinScope().get(FirebaseCrashlytics::class, qualifier, parameters)
    }
}
