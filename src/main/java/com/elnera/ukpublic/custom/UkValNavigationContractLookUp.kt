/*
 * Obtains the UkValNavigationContract from Koin each time it is invoked, so it can be passed on as
 * a zero-argument provider. The opt-in allows the root scope to be read from the internal scope
 * registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.common.navigation.UkValNavigationContract
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class UkValNavigationContractLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<UkValNavigationContract>(0), Function0<com.elnera.common.navigation.UkValNavigationContract> {
  /**
   * The contract is not cached here, so the Koin definition decides whether calls return the same
   * instance.
   */
  override fun invoke(): com.elnera.common.navigation.UkValNavigationContract {
          // A KoinScopeComponent resolves from its own scope and any other component from the root
          // scope; an unmatched lookup ends in a Koin exception.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UkValNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
