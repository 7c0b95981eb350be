/*
 * Maps LoanStage to text for Room via toString and reads it back with Gson, returning null
 * whenever parsing fails.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoanStageConverter {
    @TypeConverter
    fun deserializeLoanStage(data: String?): LoanStage? {
        return try {
            // Any Gson exception, such as malformed text, is swallowed and the stage reads as
            // null.
            Gson().fromJson(data, LoanStage::class.java)
        } catch (err:Exception){
            return null
        }
    }

    @TypeConverter
    fun serializeLoanStage(data: LoanStage?):String?{
        // A null stage stays null in the column instead of becoming the text null.
        return data?.toString()
    }
}
