/*
 * Builds the NavigationVm for an activity through Koin's resolveViewModel and keeps it in the
 * activity's ViewModelStore. Repeated calls while that store lives, such as across a configuration
 * change, therefore return the same instance.
 */
package com.elnera.superapp.ui.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.elnera.superapp.ui.navigation.vm.NavigationVm
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal fun NavigationVmProvider(activity: ComponentActivity, qualifier: Qualifier?, extrasProducer: (() -> CreationExtras)?, parameters: (() -> ParametersHolder)?): NavigationVm {
    // Extras supplied by the caller take priority; when extrasProducer is null, the activity's
    // default creation extras are used instead.
    val extrasValue = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
    return resolveViewModel(
        vmClass = NavigationVm::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasValue,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameters
    )
}
