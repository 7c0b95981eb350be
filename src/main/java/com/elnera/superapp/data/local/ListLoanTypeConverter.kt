/*
 * Holds a TypeToken subclass capturing List<String> for Gson deserialization.
 */
package com.elnera.superapp.data.local

import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListLoanTypeConverter {
    @Instrumented
    class StoredStringToListLoanType : TypeToken<List<String>>()
}
