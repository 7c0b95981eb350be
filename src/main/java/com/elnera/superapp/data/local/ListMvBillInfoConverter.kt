/*
 * Writes an MvBillInfo list to JSON for Room. It also holds a TypeToken that captures
 * List<MvBillInfo> for reading.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListMvBillInfoConverter {

    @TypeConverter
    fun mvBillInfoListToString(list: List<MvBillInfo>?): String? {
        return Gson().toJson(list) // Serialize List<MvBillInfo> to JSON string
    }

    /**
     * Subclassing keeps MvBillInfo as the element type, so Gson yields typed objects instead of
     * maps.
     */
    @Instrumented
                class StoredStringToListMvBillInfoType : TypeToken<List<MvBillInfo>>()
}
