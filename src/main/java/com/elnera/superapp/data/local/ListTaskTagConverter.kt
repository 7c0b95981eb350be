/*
 * Stores a List<TaskTag> as a JSON array of enum constant names and rebuilds it. Reading never
 * throws: unknown names become TaskTag.UNKNOWN, and a failure anywhere in parsing gives an empty
 * list.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListTaskTagConverter {
    @TypeConverter
    fun serializeTaskTags(data: List<TaskTag>?): String? {
        // Tags are mapped to their names first, so [UNKNOWN] is written as ["UNKNOWN"]. A null
        // list is written as the JSON text null.
        val listTaskTagString = data?.map { it.name }
        return Gson().toJson(listTaskTagString)
    }

    @TypeConverter
    fun deserializeTaskTags(str:String?):List<TaskTag>{
        if(str == null) return emptyList()
        return try {
            val listTaskTagString = Gson().fromJson<List<String>>(str,object: TypeToken<List<String>>(){}.type)
            listTaskTagString.map {
                // valueOf throws for a name with no matching constant. Catching it per element
                // keeps the other tags instead of discarding the list.
                return@map try {
                    TaskTag.valueOf(it)
                } catch (err:Exception){
                    TaskTag.UNKNOWN
                }
            }
        } catch (err:Exception){
            emptyList()
        }
    }
}
