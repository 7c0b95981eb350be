/*
 * Defers the lookup of a SuperAppNavigationContract until this function is invoked, then takes it
 * from the Koin scope of callbacks.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.navigation.SuperAppNavigationContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectSuperAppNavigationContract(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SuperAppNavigationContract {

    /**
     * The scope is read from callbacks when the function is called, not when the object is
     * constructed.
     */
    override fun invoke(): SuperAppNavigationContract =
        callbacks.getKoinScope().get(SuperAppNavigationContract::class, qualifier, parameters)
}
