/*
 * Provides a deferred () -> UkNavigationContract producer backed by a lookup in the component's
 * Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.navigation.UkNavigationContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the injected UkNavigationContract from the component's Koin scope
class PaymentMethodActivityUkNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UkNavigationContract {
    /**
     * Resolved again on each invoke, with the qualifier and parameters forwarded unchanged to
     * Koin.
     */
    override fun invoke(): UkNavigationContract =
        callbacks.getKoinScope().get(UkNavigationContract::class, qualifier, parameters)
}
