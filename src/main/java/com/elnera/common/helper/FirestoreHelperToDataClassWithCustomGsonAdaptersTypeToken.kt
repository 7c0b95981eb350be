/*
 * TypeToken subclass capturing Any; its body adds nothing beyond the type.
 */
package com.elnera.common.helper

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FirestoreHelperToDataClassWithCustomGsonAdaptersTypeToken : TypeToken<Any>()
