/*
 * Resolves a MonitoringNavigationContract through Koin on every call, exposing it as a
 * zero-argument function the same way MonitoringNavigationContractLookUp does. The opt-in covers
 * access to the scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.common.navigation.MonitoringNavigationContract
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class MonitoringNavigationContractLookUpWithStyle(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<MonitoringNavigationContract>(0), Function0<com.elnera.common.navigation.MonitoringNavigationContract> {
  /**
   * No result is held between calls, so each call may or may not yield the same instance,
   * depending on the Koin definition.
   */
  override fun invoke(): com.elnera.common.navigation.MonitoringNavigationContract {
          // A KoinScopeComponent resolves from its own scope and any other component from the root
          // scope, passing the qualifier and parameter function straight to Koin.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(MonitoringNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
