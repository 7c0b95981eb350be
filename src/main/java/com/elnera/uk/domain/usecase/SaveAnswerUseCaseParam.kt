/*
 * Groups a UkDomain and a JSONObject answer with optional ocrPath and key strings that default to
 * empty.
 */
package com.elnera.uk.domain.usecase

import com.elnera.ukpublic.domain.model.UkDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class SaveAnswerUseCaseParam(
    val uk: UkDomain,
    val answer: JSONObject,
    val ocrPath: String = "",
    val key: String = ""
)
