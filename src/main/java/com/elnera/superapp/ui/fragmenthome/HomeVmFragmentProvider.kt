package com.elnera.superapp.ui.fragmenthome

// Lazy provider for the Koin-resolved HomeVm; the owner defaults to the fragment itself
internal fun androidx.fragment.app.Fragment.viewModelForHome(
    ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner = { this },
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)? = null,
    parameters: org.koin.core.parameter.ParametersDefinition? = null
): kotlin.Lazy<com.elnera.superapp.ui.fragmenthome.vm.HomeVm> {
    // NONE takes no lock, so read this delegate from one thread only. The owner is produced at
    // first read.
    return kotlin.lazy(kotlin.LazyThreadSafetyMode.NONE) {
        HomeVmViewModelProvider(this, qualifier, ownerProducer, extrasProducer, parameters)()
    }
}
