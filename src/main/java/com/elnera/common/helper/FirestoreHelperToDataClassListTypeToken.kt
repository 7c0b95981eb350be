/*
 * TypeToken subclass whose captured type is Any, for Gson lookups.
 */
package com.elnera.common.helper

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FirestoreHelperToDataClassListTypeToken : TypeToken<Any>()
