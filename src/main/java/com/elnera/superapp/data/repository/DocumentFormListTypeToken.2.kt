package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Subclassing keeps List<DocumentForm> readable at runtime despite generic type erasure.
 */
@Instrumented
internal class DocumentFormListTypeToken : TypeToken<List<DocumentForm>>()
