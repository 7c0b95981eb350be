/*
 * Wraps a TypeToken subclass that fixes the generic type List<Condition> for use with Gson.
 */
package com.elnera.superapp.data.local

import com.elnera.ukpublic.data.local.entities.Condition
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListConditionConverter {
    @Instrumented
    class StoredStringToListCondition : TypeToken<List<Condition>>()
}
