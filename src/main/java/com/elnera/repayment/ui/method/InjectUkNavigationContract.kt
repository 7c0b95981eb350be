/*
 * Obtains UkNavigationContract from Koin through the scope of the given ComponentCallbacks, using
 * an optional qualifier and parameter producer.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.navigation.UkNavigationContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUkNavigationContract(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UkNavigationContract {

    /**
     * Each call queries the scope again, and how long the returned instance lives follows its Koin
     * definition.
     */
    override fun invoke(): UkNavigationContract =
        callbacks.getKoinScope().get(UkNavigationContract::class, qualifier, parameters)
}
