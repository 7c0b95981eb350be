/*
 * Keeps branch working hours and working-hours status as JSON strings in a Preferences DataStore
 * and exposes each as a flow. Each getter reads the store's data flow, swaps an IOException for
 * empty preferences so the flow emits null instead of failing, then decodes its key's string with
 * Gson. Each save suspends while an edit writes the serialized value under its key, after which
 * the matching flow emits the new value. A getter emits null until its save has run.
 */
package com.elnera.common.userdata.impl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.responses.BranchWorkingHourResponse
import com.elnera.common.userdata.ClosingPreferences
import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ClosingPreferencesImpl(
    private val secureDataStore: DataStore<Preferences>,
    private val gson: Gson
) : ClosingPreferences {

    companion object {
        /**
         * Renaming either key strands values already written under the old name.
         */
        private val branchWorkingHourKey = stringPreferencesKey("pref_branch_working_hour")
        private val workingHoursStatusKey = stringPreferencesKey("pref_working_hours_status")
    }

    override fun getBranchWorkingHours(): Flow<BranchWorkingHourResponse?> =
        secureDataStore.data
            .catch { throwable ->
                if (throwable is IOException) emit(emptyPreferences()) else throw throwable
            }
            .map { prefs ->
                prefs[branchWorkingHourKey]
                    ?.let { gson.fromJson(it, BranchWorkingHourResponse::class.java) }
            }

    override fun getWorkingHoursStatus(): Flow<WorkingHoursStatusDisplay?> =
        secureDataStore.data
            .catch { throwable ->
                if (throwable is IOException) emit(emptyPreferences()) else throw throwable
            }
            .map { prefs ->
                prefs[workingHoursStatusKey]
                    ?.let { gson.fromJson(it, WorkingHoursStatusDisplay::class.java) }
            }

    override suspend fun saveBranchWorkingHours(branchWorkingHourResponse: BranchWorkingHourResponse) {
        secureDataStore.edit { prefs ->
            prefs[branchWorkingHourKey] = serialize(branchWorkingHourResponse)
        }
    }

    override suspend fun saveWorkingHoursStatus(workingHoursStatusDisplay: WorkingHoursStatusDisplay) {
        secureDataStore.edit { prefs ->
            prefs[workingHoursStatusKey] = serialize(workingHoursStatusDisplay)
        }
    }

    /**
     * Both saves share this one Gson encoding path.
     */
    private fun serialize(value: Any?): String {
        return gson.toJson(value) ?: "{}"
    }
}
