/*
 * Captures the Map<String, Any> type that createGsonWithAdapters registers and parses against.
 */
package com.elnera.common.helper

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FirestoreHelperCreateGsonWithAdaptersTypeToken : TypeToken<Map<String, Any>>()
