/*
 * Resolves BackgroundSyncStatePreferences right away on each call from the Koin scope tied to this
 * component. It passes through an optional qualifier and lazily built parameters.
 */
package com.elnera.superapp.ui.navigation

import android.content.ComponentCallbacks
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed because getKoinScope is marked as an internal Koin API.
 */
@OptIn(KoinInternalApi::class)
internal fun ComponentCallbacks.injectBackgroundSyncStatePreferences(qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): BackgroundSyncStatePreferences =
    this.getKoinScope()
        .get<BackgroundSyncStatePreferences>(
            qualifier = qualifier,
            parameters = parameters
        )
