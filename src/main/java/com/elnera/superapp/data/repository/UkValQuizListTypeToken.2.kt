package com.elnera.superapp.data.repository

import com.elnera.ukval.domain.model.UkValQuizDomain
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Subclassing keeps List<UkValQuizDomain> readable at runtime despite generic type erasure.
 */
@Instrumented
internal class UkValQuizListTypeToken : TypeToken<List<UkValQuizDomain>>()
