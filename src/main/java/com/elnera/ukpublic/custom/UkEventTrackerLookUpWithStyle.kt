/*
 * Resolves a UkEventTracker through Koin on every call as a zero-argument function, in the same
 * way as UkEventTrackerLookUp. The opt-in covers access to the internal scope registry.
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
class UkEventTrackerLookUpWithStyle(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<UkEventTracker>(0), Function0<com.elnera.ukpublic.helper.UkEventTracker> {
  /**
   * The tracker is looked up again on each call, and its Koin definition determines whether the
   * instance is reused.
   */
  override fun invoke(): com.elnera.ukpublic.helper.UkEventTracker {
          // A KoinScopeComponent searches its own scope and any other component searches the root
          // scope, with the qualifier and parameter function passed through.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UkEventTracker::class, qualifier, function as ParametersDefinition?)}
  }
