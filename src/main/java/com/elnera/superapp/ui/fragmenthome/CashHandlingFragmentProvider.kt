/*
 * Defers resolving CashHandlingRepaymentHomeViewModel until the delegated property is first read.
 * It then passes the caller's owner, qualifier, extras and parameters to
 * CashHandlingViewModelProvider.
 */
package com.elnera.superapp.ui.fragmenthome

// Lazy provider for the Koin-resolved CashHandlingRepaymentHomeViewModel; the owner defaults to the fragment itself
internal fun androidx.fragment.app.Fragment.viewModelForCashHandling(
    ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner = { this },
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null,
    parameters: org.koin.core.parameter.ParametersDefinition? = null
): kotlin.Lazy<com.elnera.repayment.ui.home.CashHandlingRepaymentHomeViewModel> {
    // NONE takes no lock, so first reads from several threads at once could each resolve the view
    // model.
    return kotlin.lazy(kotlin.LazyThreadSafetyMode.NONE) {
        CashHandlingViewModelProvider(this, qualifier, ownerProducer, extrasProducer, parameters)()
    }
}
