/*
 * Exposes a Koin scope lookup as a () -> RepaymentEventTracker producer, deferring resolution
 * until the first call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.repayment.helper.RepaymentEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the injected RepaymentEventTracker from the component's Koin scope
class PaymentMethodActivityEventTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RepaymentEventTracker {
    /**
     * The lookup runs again on every invoke, and Koin throws if no matching tracker definition
     * exists in the resolved scope.
     */
    override fun invoke(): RepaymentEventTracker =
        callbacks.getKoinScope().get(RepaymentEventTracker::class, qualifier, parameters)
}
