/*
 * A Guava TypeToken subclass that preserves List<UkValQuizDomain>, including its element type, at
 * runtime despite generic erasure.
 */
package com.elnera.superapp.data.repository

import com.elnera.ukval.domain.model.UkValQuizDomain
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConvertUkValQuizJsonTypeToken : TypeToken<List<UkValQuizDomain>>() {

}
