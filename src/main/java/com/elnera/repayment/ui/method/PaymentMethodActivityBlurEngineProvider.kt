/*
 * Wraps a Koin lookup in the zero-argument function type, so a () -> BlurDetectionEngine producer
 * can be held and resolved only when invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the injected BlurDetectionEngine from the component's Koin scope
class PaymentMethodActivityBlurEngineProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BlurDetectionEngine {
    /**
     * Each call repeats the scope lookup; whether the same engine comes back depends on how its
     * Koin definition is declared.
     */
    override fun invoke(): BlurDetectionEngine =
        callbacks.getKoinScope().get(BlurDetectionEngine::class, qualifier, parameters)
}
