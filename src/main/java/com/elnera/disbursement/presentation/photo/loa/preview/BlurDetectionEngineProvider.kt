/*
 * Wraps a deferred Koin lookup of a BlurDetectionEngine in a function object, keyed by the
 * optional qualifier and parameter factory.
 */
package com.elnera.disbursement.presentation.photo.loa.preview

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BlurDetectionEngineProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BlurDetectionEngine {
    /**
     * Nothing is resolved until invoked, and each call queries the scope of the given
     * ComponentCallbacks again.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): BlurDetectionEngine =
        callbacks.getKoinScope().get(qualifier, parameters)
}
