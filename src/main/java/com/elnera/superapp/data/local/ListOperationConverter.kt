/*
 * Holds a TypeToken subclass that fixes List<Operation> so Gson can parse it.
 */
package com.elnera.superapp.data.local

import com.elnera.ukpublic.data.local.entities.Operation
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListOperationConverter {
    @Instrumented
    class StoredStringToListOperation : TypeToken<List<Operation>>()
}
