/*
 * Looks up the UkNavigationContract in Koin whenever it is invoked, acting as a zero-argument
 * supplier for code that expects one. The opt-in is needed to read the internal scope registry on
 * the fallback path.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.common.navigation.UkNavigationContract
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class UkNavigationContractLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<UkNavigationContract>(0), Function0<com.elnera.common.navigation.UkNavigationContract> {
  /**
   * No instance is retained, so repeated calls depend on the Koin definition for sharing.
   */
  override fun invoke(): com.elnera.common.navigation.UkNavigationContract {
          // Components implementing KoinScopeComponent resolve from their own scope and others
          // from the root scope; Koin throws if no definition matches the qualifier.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UkNavigationContract::class, qualifier, function as ParametersDefinition?)}
  }
