/*
 * Fetches the ConfigManager from Koin on each invocation, so the object can serve as a
 * zero-argument provider. Opting in to the internal API permits reading the root scope from the
 * scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Instrumented
class ConfigManagerLookUp(private val component: KoinComponent, private val qualifier: Qualifier?, private val function: (() -> Any)?) : Lambda<ConfigManager>(0), Function0<com.elnera.superapppublic.config.ConfigManager> {
  /**
   * No instance is stored here; Koin's definition governs whether repeated calls return the same
   * manager.
   */
  override fun invoke(): com.elnera.superapppublic.config.ConfigManager {
          // A KoinScopeComponent uses its own scope, while a plain component uses the root scope;
          // Koin throws when nothing matches.
          return ( if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ConfigManager::class, qualifier, function as ParametersDefinition?)}
  }
