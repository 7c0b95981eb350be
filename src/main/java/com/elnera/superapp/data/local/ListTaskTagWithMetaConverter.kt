/*
 * Declares a class holding one Gson instance per converter object and no conversion methods.
 */
package com.elnera.superapp.data.local

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListTaskTagWithMetaConverter {
    private val gson = Gson()
}
