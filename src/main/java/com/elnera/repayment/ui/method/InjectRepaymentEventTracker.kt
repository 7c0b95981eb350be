/*
 * Produces the RepaymentEventTracker bound in Koin for the scope of the given ComponentCallbacks,
 * with each call doing its own lookup using the stored qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.repayment.helper.RepaymentEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectRepaymentEventTracker(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RepaymentEventTracker {

    /**
     * Koin throws if that scope has no matching definition.
     */
    override fun invoke(): RepaymentEventTracker =
        callbacks.getKoinScope().get(RepaymentEventTracker::class, qualifier, parameters)
}
