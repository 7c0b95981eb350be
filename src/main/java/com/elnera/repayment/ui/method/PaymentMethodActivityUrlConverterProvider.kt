/*
 * Gives a () -> UrlConverter producer whose Koin scope lookup waits until it is invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.utils.UrlConverter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the injected UrlConverter from the component's Koin scope
class PaymentMethodActivityUrlConverterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UrlConverter {
    /**
     * Koin throws if the resolved scope holds no UrlConverter definition matching the qualifier.
     */
    override fun invoke(): UrlConverter =
        callbacks.getKoinScope().get(UrlConverter::class, qualifier, parameters)
}
