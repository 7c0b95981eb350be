/*
 * Fetches ConfigManager from the Koin scope that belongs to callbacks whenever this function is
 * invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectConfigManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigManager {

    /**
     * A null qualifier selects the unqualified ConfigManager definition, and a non-null one
     * selects the matching named binding.
     */
    override fun invoke(): ConfigManager =
        callbacks.getKoinScope().get(ConfigManager::class, qualifier, parameters)
}
