/*
 * Resolves a LocationWorkerScheduler for an Android component through Koin. It takes the scope
 * from getKoinScope and passes the optional qualifier and lazy parameters straight to get, which
 * fails if no definition matches.
 */
package com.elnera.superapp.ui.navigation

import android.content.ComponentCallbacks
import com.elnera.superapppublic.data.worker.LocationWorkerScheduler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal fun LocationWorkerSchedulerProvider(component: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): LocationWorkerScheduler {
    return component.getKoinScope().get<LocationWorkerScheduler>(qualifier, parameters)
}
