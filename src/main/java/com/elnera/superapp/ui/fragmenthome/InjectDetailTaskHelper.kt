/*
 * Lazy delegate that fetches DetailTaskHelper from the calling component's Koin scope, with an
 * optional qualifier and parameters.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import com.elnera.superapp.helper.DetailTaskHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Helper function to inject DetailTaskHelper.
 */
@OptIn(KoinInternalApi::class)
fun android.content.ComponentCallbacks.injectDetailTaskHelper(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<DetailTaskHelper> {
    return kotlin.lazy {
        // The result is cached in the Lazy, so later reads reuse the first instance even if the
        // Koin definition would yield a new one.
        getKoinScope()
            .get<DetailTaskHelper>(clazz = DetailTaskHelper::class, qualifier, parameters)
    }
}
