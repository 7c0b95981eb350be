/*
 * Holds a TypeToken subclass capturing List<RepaymentParticipants>, giving Gson the element type
 * to rebuild from stored JSON.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.domain.model.RepaymentParticipants
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListRepaymentParticipantsConverter{
        @Instrumented
        class StoredStringToListRepaymentParticipants: TypeToken<List<RepaymentParticipants>>()
}
