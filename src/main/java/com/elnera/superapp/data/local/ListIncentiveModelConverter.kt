/*
 * Holds a TypeToken subclass that captures List<IncentiveModel>, letting Gson rebuild
 * IncentiveModel elements from stored JSON.
 */
package com.elnera.superapp.data.local

import com.elnera.superapp.connection.model.IncentiveModel
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListIncentiveModelConverter  {
        @Instrumented
        class StoredStringToListIncentiveModelType: TypeToken<List<IncentiveModel>>()
}
