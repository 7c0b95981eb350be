/*
 * Guava TypeToken subclass that keeps the generic type List<DocumentForm> readable at runtime
 * despite erasure.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentFormListTypeToken : TypeToken<List<DocumentForm>>()
