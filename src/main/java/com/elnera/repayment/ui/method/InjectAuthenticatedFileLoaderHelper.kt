/*
 * Looks up an AuthenticatedFileLoaderHelper in the Koin scope tied to the given
 * ComponentCallbacks, as a no-argument function; the file-level opt-in is needed for the Koin
 * calls marked as internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAuthenticatedFileLoaderHelper(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AuthenticatedFileLoaderHelper {

    /**
     * Every call does a fresh lookup, and nothing is cached here.
     */
    override fun invoke(): AuthenticatedFileLoaderHelper =
        callbacks.getKoinScope().get(AuthenticatedFileLoaderHelper::class, qualifier, parameters)
}
