/*
 * Subclassing Guava's TypeToken fixes SurpriseVisitQuestionEntity as the captured type, which code
 * holding an instance can read back at runtime.
 */
package com.elnera.superapp.data.repository

import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConvertSvQuestionJsonTypeToken : TypeToken<SurpriseVisitQuestionEntity>(){

}
