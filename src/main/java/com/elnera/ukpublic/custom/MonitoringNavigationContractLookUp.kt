/*
 * Looks up a MonitoringNavigationContract in Koin when invoked, giving callers a zero-argument
 * provider of the contract. The opt-in is needed because the fallback path reads the internal
 * scope registry.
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
class MonitoringNavigationContractLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<MonitoringNavigationContract>(0), Function0<com.elnera.common.navigation.MonitoringNavigationContract> {
  /**
   * Each invocation triggers a separate Koin lookup, so any reuse of the contract is decided by
   * its definition.
   */
  override fun invoke(): com.elnera.common.navigation.MonitoringNavigationContract {
          // Components that implement KoinScopeComponent search their own scope and others use the
          // root scope; resolution fails with a Koin exception when no definition matches.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(MonitoringNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
