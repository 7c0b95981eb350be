/*
 * Resolves ChangeRequestHomeViewModel through Koin each time it is invoked;
 * viewModelForChangeRequest wraps it in a lazy so it runs once per property.
 */
package com.elnera.superapp.ui.fragmenthome

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope

@OptIn(KoinInternalApi::class)
class ChangeRequestViewModelProvider(
    private val fragment: androidx.fragment.app.Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> com.elnera.changerequest.presentation.home.ChangeRequestHomeViewModel {
    override fun invoke(): com.elnera.changerequest.presentation.home.ChangeRequestHomeViewModel {
        // With no extras producer, the fragment's default creation extras are used. The owner is
        // asked for its store now, so passing the hosting activity instead shares the instance
        // beyond this fragment.
        return org.koin.androidx.viewmodel.resolveViewModel(
            com.elnera.changerequest.presentation.home.ChangeRequestHomeViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
