/*
 * Subclass whose generic supertype records List<Any> for Gson type lookups.
 */
package com.elnera.common.helper

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FirestoreHelperFromJsonListType1 : TypeToken<List<Any>>()
