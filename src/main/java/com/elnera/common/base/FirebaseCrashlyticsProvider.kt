/*
 * Wraps a Koin lookup as a function object, so each call to invoke resolves FirebaseCrashlytics
 * from the Koin scope of the given component. The stored qualifier and parameter factory go to
 * that lookup, and getKoinScope needs this internal-API opt-in.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.common.base

import android.content.ComponentCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [FirebaseCrashlytics] from the Koin scope of [callbacks].
 */
class FirebaseCrashlyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FirebaseCrashlytics {
    override fun invoke(): FirebaseCrashlytics {
        // The lookup runs on every call, not at construction, so the scope only has to exist when
        // invoked.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
