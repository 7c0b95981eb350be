/*
 * Resolves TipsFaqVm through Koin against the activity's own ViewModelStore. Repeated calls on the
 * same activity therefore share one instance, which is kept across configuration changes.
 */
package com.elnera.superapp.ui.fragmentbantuan

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.elnera.superapp.ui.fragmentbantuan.vm.TipsFaqVm

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provides [TipsFaqVm] from the activity's Koin scope.
 */
@OptIn(KoinInternalApi::class)
fun ComponentActivity.provideTipsFaqVm(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: ParametersDefinition? = null
): TipsFaqVm {
    val store = viewModelStore
    // A caller-supplied extras producer takes precedence; without one, the activity's default
    // creation extras are used.
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    // The activity's Koin scope supplies the definition, while the qualifier and parameters select
    // and configure it.
    return resolveViewModel(
        scope = getKoinScope(),
        vmClass = TipsFaqVm::class,
        viewModelStore = store,
        extras = extras,
        qualifier = qualifier,
        parameters = parameters
    )
}
