/*
 * Resolves HomePageJourneyEventTracker right away on each call from the Koin scope tied to this
 * component. The optional qualifier and parameter factory are passed through unchanged.
 */
package com.elnera.superapp.ui.navigation

import android.content.ComponentCallbacks
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed because getKoinScope is marked as an internal Koin API.
 */
@OptIn(KoinInternalApi::class)
internal fun ComponentCallbacks.injectHomePageJourneyEventTracker(qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): HomePageJourneyEventTracker =
    this.getKoinScope()
        .get<HomePageJourneyEventTracker>(
            qualifier = qualifier,
            parameters = parameters
        )
