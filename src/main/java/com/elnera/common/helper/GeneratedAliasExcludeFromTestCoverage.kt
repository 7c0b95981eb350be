/*
 * Marker annotation kept at runtime, allowed only on functions, with no members.
 */
package com.elnera.common.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Instrumented
annotation class GeneratedAliasExcludeFromTestCoverage
