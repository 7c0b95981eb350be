/*
 * Puts a Koin lookup behind the () -> ConfigManager function type, so the lookup is deferred until
 * the producer is invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the injected ConfigManager from the component's Koin scope
class PaymentMethodActivityConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ConfigManager {
    /**
     * A null qualifier selects the unqualified ConfigManager definition, and the parameters are
     * passed on to that definition.
     */
    override fun invoke(): ConfigManager =
        callbacks.getKoinScope().get(ConfigManager::class, qualifier, parameters)
}
