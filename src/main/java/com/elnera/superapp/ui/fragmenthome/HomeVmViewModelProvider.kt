/*
 * Builds HomeVm on demand for viewModelForHome, which wraps it in an unsynchronized lazy so
 * resolution happens on the first property read.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves HomeVm from the fragment's Koin scope, falling back to the
 * fragment's default creation extras when no extras producer is given.
 */
@OptIn(KoinInternalApi::class)
internal class HomeVmViewModelProvider(
    private val fragment: androidx.fragment.app.Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> com.elnera.superapp.ui.fragmenthome.vm.HomeVm {
    override fun invoke(): com.elnera.superapp.ui.fragmenthome.vm.HomeVm {
        // ownerProducer runs here, not at construction, so the store used is the one current at
        // first read. With the null key, Koin derives the key, and a second call on the same store
        // returns the existing HomeVm.
        return org.koin.androidx.viewmodel.resolveViewModel(
            com.elnera.superapp.ui.fragmenthome.vm.HomeVm::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
