/*
 * Fetches the UkEventTracker from Koin each time it is invoked, serving as a zero-argument
 * provider of the tracker. The opt-in allows the root scope to be read from the scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.ukpublic.helper.UkEventTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class UkEventTrackerLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<UkEventTracker>(0), Function0<com.elnera.ukpublic.helper.UkEventTracker> {
  /**
   * Nothing is cached here, so the Koin definition decides whether callers share one tracker.
   */
  override fun invoke(): com.elnera.ukpublic.helper.UkEventTracker {
          // A scope-aware component resolves from its own scope and any other component from the
          // root scope; a missing definition makes Koin throw.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UkEventTracker::class, qualifier, function as ParametersDefinition?)}
  }
