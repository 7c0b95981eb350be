/*
 * Writes a LoanTypePriority as Gson JSON text for a Room column. A null value is stored as the
 * text null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.LoanTypePriority
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoanTypePriorityConverter {
    @TypeConverter
    fun serializeLoanTypePriority(kos: LoanTypePriority?): String {
        return Gson().toJson(kos)
    }
}
