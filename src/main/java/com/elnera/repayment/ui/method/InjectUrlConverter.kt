/*
 * Gets a UrlConverter from the Koin scope of callbacks on every invocation, forwarding the
 * qualifier and parameters unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.utils.UrlConverter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUrlConverter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UrlConverter {

    /**
     * Koin lookup errors reach the caller unhandled.
     */
    override fun invoke(): UrlConverter =
        callbacks.getKoinScope().get(UrlConverter::class, qualifier, parameters)
}
