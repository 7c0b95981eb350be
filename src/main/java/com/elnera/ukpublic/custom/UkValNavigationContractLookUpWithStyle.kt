/*
 * Resolves a UkValNavigationContract through Koin on every call as a zero-argument function, using
 * the same lookup as UkValNavigationContractLookUp. The opt-in covers the internal scope registry
 * access.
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
class UkValNavigationContractLookUpWithStyle(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<UkValNavigationContract>(0), Function0<com.elnera.common.navigation.UkValNavigationContract> {
  /**
   * Each invocation performs its own lookup, so reuse of the contract follows its Koin definition.
   */
  override fun invoke(): com.elnera.common.navigation.UkValNavigationContract {
          // A scope-aware component searches its own scope and any other component searches the
          // root scope, with the qualifier and parameter function handed to Koin unchanged.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UkValNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
