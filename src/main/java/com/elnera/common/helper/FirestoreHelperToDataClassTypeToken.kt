/*
 * Gson type token whose generic argument, and so captured type, is Any.
 */
package com.elnera.common.helper

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FirestoreHelperToDataClassTypeToken : TypeToken<Any>()
