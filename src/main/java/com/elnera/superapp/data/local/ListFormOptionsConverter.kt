/*
 * Holds a TypeToken subclass capturing List<FormOptions> so Gson can parse stored JSON into typed
 * elements.
 */
package com.elnera.superapp.data.local

import com.elnera.ukpublic.data.local.entities.FormOptions
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListFormOptionsConverter  {
        @Instrumented
                class StoredStringToListFormOptions: TypeToken<List<FormOptions>>()
}
