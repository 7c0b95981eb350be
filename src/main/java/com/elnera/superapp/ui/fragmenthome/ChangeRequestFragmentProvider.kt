/*
 * Defers resolving ChangeRequestHomeViewModel until the delegated property is first read, then
 * passes the owner, qualifier, extras and parameters to ChangeRequestViewModelProvider.
 */
package com.elnera.superapp.ui.fragmenthome

// Lazy provider for the Koin-resolved ChangeRequestHomeViewModel; the owner defaults to the fragment itself
internal fun androidx.fragment.app.Fragment.viewModelForChangeRequest(
    ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner = { this },
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null,
    parameters: org.koin.core.parameter.ParametersDefinition? = null
): kotlin.Lazy<com.elnera.changerequest.presentation.home.ChangeRequestHomeViewModel> {
    // NONE takes no lock, so first reads from several threads at once could each resolve the view
    // model.
    return kotlin.lazy(kotlin.LazyThreadSafetyMode.NONE) {
        ChangeRequestViewModelProvider(this, qualifier, ownerProducer, extrasProducer, parameters)()
    }
}
