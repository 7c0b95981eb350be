/*
 * Guava TypeToken subclass that keeps List<UkValQuizDomain> readable at runtime despite generic
 * erasure.
 */
package com.elnera.superapp.data.repository

import com.elnera.ukval.domain.model.UkValQuizDomain
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValQuizListTypeToken : TypeToken<List<UkValQuizDomain>>()
