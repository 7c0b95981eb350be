/*
 * Resolves ConfigManager right away on each call from this component's Koin scope. The optional
 * qualifier and parameter factory are passed through unchanged.
 */
package com.elnera.superapp.ui.navigation

import android.content.ComponentCallbacks
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed because getKoinScope is marked as an internal Koin API.
 */
@OptIn(KoinInternalApi::class)
internal fun ComponentCallbacks.injectConfigManager(qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): ConfigManager =
    this.getKoinScope()
        .get<ConfigManager>(
            qualifier = qualifier,
            parameters = parameters
        )
