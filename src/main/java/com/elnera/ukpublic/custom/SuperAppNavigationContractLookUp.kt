/*
 * Obtains a SuperAppNavigationContract from Koin whenever it is invoked, so it can be handed on as
 * a zero-argument supplier. The opt-in permits reading the root scope from the internal registry.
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
class SuperAppNavigationContractLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<SuperAppNavigationContract>(0), Function0<com.elnera.common.navigation.SuperAppNavigationContract> {
  /**
   * The contract is looked up on each call and not kept, so the Koin definition decides whether it
   * is shared.
   */
  override fun invoke(): com.elnera.common.navigation.SuperAppNavigationContract {
          // A scoped component resolves within its own scope and any other component resolves from
          // the root scope; Koin raises an error if nothing matches.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(SuperAppNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
