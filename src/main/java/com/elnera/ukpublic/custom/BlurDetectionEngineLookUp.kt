/*
 * Resolves a BlurDetectionEngine from Koin each time it is invoked, so the object can be passed
 * wherever a zero-argument function returning that engine is expected. The opt-in allows the read
 * of the Koin scope registry below.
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
class BlurDetectionEngineLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<BlurDetectionEngine>(0), Function0<com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine> {
  /**
   * Each call runs a new lookup, so whether callers share one engine depends on how its Koin
   * definition is declared.
   */
  override fun invoke(): com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine {
          // A KoinScopeComponent resolves from its own scope and any other component from the root
          // scope; Koin throws if no matching definition exists.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(BlurDetectionEngine::class, qualifier, function as ParametersDefinition?)}
  }
