/*
 * Turns a Koin lookup into a () -> AuthenticatedFileLoaderHelper producer; the component's scope
 * is only searched when the producer is called.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the injected AuthenticatedFileLoaderHelper from the component's Koin scope
class PaymentMethodActivityFileLoaderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AuthenticatedFileLoaderHelper {
    /**
     * The scope is fetched from the ComponentCallbacks at call time, so the helper resolves
     * against whatever scope the component has then.
     */
    override fun invoke(): AuthenticatedFileLoaderHelper =
        callbacks.getKoinScope().get(AuthenticatedFileLoaderHelper::class, qualifier, parameters)
}
