package com.elnera.superapp.data.repository

import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Subclassing records SurpriseVisitQuestionEntity as a type argument readable at runtime.
 */
@Instrumented
internal class SurpriseVisitQuestionTypeToken : TypeToken<SurpriseVisitQuestionEntity>()
