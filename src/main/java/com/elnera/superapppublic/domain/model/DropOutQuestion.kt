/*
 * Holds one parcelable drop-out question with its optional answers and converts it into a
 * DropOutFormValue.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class DropOutQuestion(
    val id: Int,
    val type: String,
    val question: String,
    val answer: String?,
    val negativeAnswer: String?,
    val positiveAnswer: String?,
    val answerRadioPosition: Int?
) : Parcelable {
    /**
     * The id becomes the form value's number, and a null answer becomes an empty string.
     */
    fun toDropOutFormValue() : DropOutFormValue {
        return DropOutFormValue(this.question, this.id, answer ?: "")
    }

    companion object {
        /**
         * Uses id 0, empty text and null in every nullable field.
         */
        val dummy = DropOutQuestion(0,"","",null, null, null, null)
    }
}
