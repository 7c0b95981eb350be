/*
 * Resolves a SyncManager for an Android component from the Koin scope given by getKoinScope. The
 * optional qualifier and lazy parameters go to get, which fails when no matching definition
 * exists.
 */
package com.elnera.superapp.ui.navigation

import android.content.ComponentCallbacks
import com.elnera.superapp.utils.SyncManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal fun SyncManagerProvider(component: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): SyncManager {
    return component.getKoinScope().get<SyncManager>(qualifier, parameters)
}
