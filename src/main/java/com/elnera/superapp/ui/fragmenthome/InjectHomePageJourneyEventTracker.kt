/*
 * Declares a lazily fetched HomePageJourneyEventTracker for any ComponentCallbacks, looked up in
 * the Koin scope that getKoinScope returns for that component.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject HomePageJourneyEventTracker.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectHomePageJourneyEventTracker(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<HomePageJourneyEventTracker> {
    return kotlin.lazy {
        // The qualifier and parameters are passed unchanged, so callers pick a named definition or
        // supply constructor values here.
        getKoinScope()
            .get<HomePageJourneyEventTracker>(clazz = HomePageJourneyEventTracker::class, qualifier, parameters)
    }
}
