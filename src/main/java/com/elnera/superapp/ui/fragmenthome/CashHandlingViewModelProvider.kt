/*
 * Resolves CashHandlingRepaymentHomeViewModel through Koin on each invoke; the lazy in
 * CashHandlingFragmentProvider calls it once and keeps the result.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope

@OptIn(KoinInternalApi::class)
class CashHandlingViewModelProvider(
    private val fragment: androidx.fragment.app.Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> com.elnera.repayment.ui.home.CashHandlingRepaymentHomeViewModel {
    override fun invoke(): com.elnera.repayment.ui.home.CashHandlingRepaymentHomeViewModel {
        // The owner and extras are read at call time, so the fragment must be attached then. With
        // the null key Koin picks the store key, so calls against one store reuse one instance.
        return org.koin.androidx.viewmodel.resolveViewModel(
            com.elnera.repayment.ui.home.CashHandlingRepaymentHomeViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
