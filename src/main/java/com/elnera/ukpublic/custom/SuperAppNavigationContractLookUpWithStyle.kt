/*
 * Provides a SuperAppNavigationContract from Koin as a zero-argument function, using the same
 * lookup as SuperAppNavigationContractLookUp. The file opt-in covers the internal scope registry
 * access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.common.navigation.SuperAppNavigationContract
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class SuperAppNavigationContractLookUpWithStyle(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<SuperAppNavigationContract>(0), Function0<com.elnera.common.navigation.SuperAppNavigationContract> {
  /**
   * Each invocation resolves again, so sharing depends on how the contract is defined in Koin.
   */
  override fun invoke(): com.elnera.common.navigation.SuperAppNavigationContract {
          // A KoinScopeComponent uses its own scope and any other component uses the root scope,
          // with the qualifier and parameter function forwarded unchanged.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(SuperAppNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
