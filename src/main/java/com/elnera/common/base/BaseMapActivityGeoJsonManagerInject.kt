/*
 * On each invocation, fetches GeoJsonManager from the component's Koin scope, forwarding the
 * qualifier and lazily built parameters. The file opts in because getKoinScope is an internal Koin
 * API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.common.base

import android.content.ComponentCallbacks
import com.elnera.common.helper.GeoJsonManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseMapActivityGeoJsonManagerInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    /**
     * Returns Any, so the caller must cast.
     */
    override fun invoke(): Any =
        callbacks.getKoinScope().get<Any>(GeoJsonManager::class, qualifier, parameters)
}
