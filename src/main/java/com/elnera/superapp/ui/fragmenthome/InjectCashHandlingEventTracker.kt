/*
 * Provides a lazily resolved CashHandlingEventTracker to any ComponentCallbacks, taken from the
 * component's Koin scope.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject CashHandlingEventTracker.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectCashHandlingEventTracker(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<CashHandlingEventTracker> {
    return kotlin.lazy {
        // With a null qualifier, Koin matches the unqualified definition of the type; the
        // parameters are only evaluated when this first runs.
        getKoinScope()
            .get<CashHandlingEventTracker>(clazz = CashHandlingEventTracker::class, qualifier, parameters)
    }
}
