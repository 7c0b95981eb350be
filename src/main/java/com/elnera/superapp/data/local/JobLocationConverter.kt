/*
 * Gives Room a one-way conversion of a JobLocation to JSON text through Gson. A null location
 * becomes the text null, not a null column.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.model.JobLocation
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class JobLocationConverter {
    @TypeConverter
    fun jobLocationToString(location: JobLocation?): String {
        return Gson().toJson(location)
    }
}
