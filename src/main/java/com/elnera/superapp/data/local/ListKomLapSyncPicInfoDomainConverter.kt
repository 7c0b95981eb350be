/*
 * Room converter pair storing a KomLapSyncPicInfoDomain list as a JSON array string through Gson.
 * The writer requires a non-null list.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.soskomlap.data.local.domain.KomLapSyncPicInfoDomain
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListKomLapSyncPicInfoDomainConverter {
    @TypeConverter
    fun komLapSyncPicInfoDomainListToString(value: List<KomLapSyncPicInfoDomain>): String {
        return Gson().toJson(value)
    }

    /**
     * The stored string goes straight to Gson, and the TypeToken keeps KomLapSyncPicInfoDomain as
     * the element class.
     */
    @TypeConverter
    fun stringToKomLapSyncPicInfoDomainList(string: String?): List<KomLapSyncPicInfoDomain> {
        return Gson().fromJson(string, object : TypeToken<List<KomLapSyncPicInfoDomain>>() {}.type)
    }
}
