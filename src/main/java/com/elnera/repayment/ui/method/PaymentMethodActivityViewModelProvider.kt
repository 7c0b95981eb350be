package com.elnera.repayment.ui.method

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the activity's RepaymentMethodViewModel through Koin, falling back to the
// activity's default creation extras when no extras producer is given
internal class PaymentMethodActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> RepaymentMethodViewModel {
    /**
     * The view model is kept in the activity's ViewModelStore, so repeated calls return one
     * instance across configuration changes until the activity finishes.
     */
    override fun invoke(): RepaymentMethodViewModel =
        activity.getViewModel<RepaymentMethodViewModel>(qualifier, extrasProducer, parameters)
}
