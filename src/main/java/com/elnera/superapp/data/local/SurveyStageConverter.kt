/*
 * Room converter between SurveyStage and text: it writes the stage with toString and reads it back
 * by parsing it through Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.google.gson.Gson

class SurveyStageConverter {

    @TypeConverter
    fun parseSurveyStage(stage: String?): SurveyStage? {
        // Gson returns null for a null column, and any exception is printed and turned into null,
        // so unreadable text becomes no stage.
        return try {
            Gson().fromJson(stage, SurveyStage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun formatSurveyStage(stage: SurveyStage?): String? {
        return stage?.toString()
    }
}
