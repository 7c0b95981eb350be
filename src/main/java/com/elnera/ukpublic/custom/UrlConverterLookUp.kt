/*
 * Hands out a UrlConverter by asking Koin on each invoke call. The stored qualifier and parameter
 * supplier are forwarded, and the instance is returned as Any for the caller to cast.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.elnera.ukpublic.custom

import com.elnera.common.utils.UrlConverter
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Instrumented
class UrlConverterLookUp(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    override fun invoke(): Any {
        // The lookup runs in the component's own scope when it has one, so scoped definitions
        // resolve. Otherwise it runs in the root scope of the component's Koin instance.
        val koinScope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(
            Reflection.getOrCreateKotlinClass(
                UrlConverter::class.java
            ),
            qualifier,
            parameters
        )
    }
}
