/*
 * Lets any Android component declare the profile page journey tracker as a lazy property, passing
 * an optional qualifier and parameters through to Koin unchanged.
 */
package com.elnera.superapp.ui.fragmentbantuan

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks

import com.elnera.analytics.tracker.journey.ProfilePageJourneyEventTracker

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily obtains [ProfilePageJourneyEventTracker] from the component's Koin scope.
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.injectProfileTracker(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<ProfilePageJourneyEventTracker> = lazy {
    // Runs only on first read of the Lazy. Kotlin's default lazy is synchronized, so the scope
    // lookup happens once and later reads return the cached tracker.
    getKoinScope().get<ProfilePageJourneyEventTracker>(
        ProfilePageJourneyEventTracker::class, qualifier, parameters
    )
}
