/*
 * Wraps the NotificationViewModel lookup as a Function0, so it can be passed to anything that
 * expects a no-argument producer. Each invoke resolves through Koin's resolveViewModel against the
 * activity's ViewModelStore, so calls made while that store lives return the same instance.
 */
package com.elnera.superapp.ui.notification

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.elnera.superapp.ui.fragmenthome.inbox.notification.NotificationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class NotificationViewModelProvider(

    private val activity: ComponentActivity,

    private val qualifier: Qualifier?,

    private val extrasProducer: (() -> CreationExtras)?,

    private val parameters: (() -> ParametersHolder)?,

    ) : Function0<NotificationViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): NotificationViewModel {

        // Extras are computed on each invoke, not at construction; when there is no
        // extrasProducer, the activity's default creation extras are used.
        val extrasValue = extrasProducer?.invoke()

            ?: activity.defaultViewModelCreationExtras

        return resolveViewModel(

            vmClass = NotificationViewModel::class,

            viewModelStore = activity.viewModelStore,

            extras = extrasValue,

            qualifier = qualifier,

            scope = activity.getKoinScope(),

            parameters = parameters,

            )

    }

}
