/*
 * Exposes the DisbursementEventTracker as a no-argument function that pulls it from Koin, passing
 * through the optional qualifier and parameter factory.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DisbursementEventTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DisbursementEventTracker {
    /**
     * The lookup happens on each call rather than at construction, so the scope is consulted only
     * when the tracker is needed.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): DisbursementEventTracker =
        callbacks.getKoinScope().get(qualifier, parameters)
}
