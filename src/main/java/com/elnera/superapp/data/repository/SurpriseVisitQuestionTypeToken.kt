/*
 * Holds SurpriseVisitQuestionEntity in a Guava TypeToken, whose subclassing keeps the type
 * argument readable at runtime.
 */
package com.elnera.superapp.data.repository

import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SurpriseVisitQuestionTypeToken : TypeToken<SurpriseVisitQuestionEntity>()
