/*
 * Another TypeToken subclass capturing the same List<Any> type for Gson.
 */
package com.elnera.common.helper

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FirestoreHelperFromJsonListType2 : TypeToken<List<Any>>()
