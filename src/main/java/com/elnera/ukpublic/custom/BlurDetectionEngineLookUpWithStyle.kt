/*
 * Returns a BlurDetectionEngine from Koin when invoked, acting as a zero-argument supplier of that
 * engine. The resolution is the same as in BlurDetectionEngineLookUp, and the opt-in permits the
 * registry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class BlurDetectionEngineLookUpWithStyle(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<BlurDetectionEngine>(0), Function0<com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine> {
  /**
   * The lookup is repeated on every call rather than cached, so the Koin definition decides
   * whether instances are shared.
   */
  override fun invoke(): com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine {
          // A scoped component searches its own scope and any other component falls back to the
          // root scope; the qualifier and parameter function pass through unchanged.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(BlurDetectionEngine::class, qualifier, function as ParametersDefinition?)}
  }
