/*
 * Hands out a BlurDetectionEngine from Koin each time it is called, searching the scope of the
 * supplied ComponentCallbacks with the stored qualifier.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.repayment.ui.method

import android.content.ComponentCallbacks
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectBlurDetectionEngine(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BlurDetectionEngine {

    /**
     * The parameters lambda is passed through without being evaluated, so Koin decides whether and
     * when to build it.
     */
    override fun invoke(): BlurDetectionEngine =
        callbacks.getKoinScope().get(BlurDetectionEngine::class, qualifier, parameters)
}
