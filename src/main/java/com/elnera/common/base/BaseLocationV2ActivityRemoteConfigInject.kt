/*
 * Resolves CommonRemoteConfig from the Koin scope of the given component whenever it is invoked,
 * forwarding the qualifier and parameter factory. The opt-in covers the internal getKoinScope
 * call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.common.base

import android.content.ComponentCallbacks
import com.elnera.common.utils.CommonRemoteConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseLocationV2ActivityRemoteConfigInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    /**
     * The lookup happens per call, not at construction, and the result is returned as Any.
     */
    override fun invoke(): Any =
        callbacks.getKoinScope().get<Any>(
            CommonRemoteConfig::class, qualifier, parameters)
}
