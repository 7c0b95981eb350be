/*
 * Reads the bundled drop-out questions JSON asset and turns it into entities. A failed read
 * becomes an empty list instead of an error.
 */
package com.elnera.repayment.data.local

import android.content.Context
import com.elnera.superapppublic.data.local.entity.DropOutQuestionEntity
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

@Instrumented
class RepaymentAssetManager(private val context: Context) {

    companion object

    private fun readDropOutQuestionsJson(): String? {
        return try {
            context.assets
                .open("drop_out_questions.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // Any IOException, including a missing asset, prints its stack trace and yields null.
            null
        }
    }

    fun getDropOutQuestions(): List<DropOutQuestionEntity> {
        val json = readDropOutQuestionsJson()
        // Only a failed read maps to emptyList here; parsing is left entirely to
        // DropOutQuestionEntity.fromJsonStringToList.
        return json?.let { DropOutQuestionEntity.fromJsonStringToList(it) } ?: emptyList()
    }
}
