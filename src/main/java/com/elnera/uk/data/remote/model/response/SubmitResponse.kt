/*
 * Carries the submitted survey's id and maps it to domain SubmitUk.
 */
package com.elnera.uk.data.remote.model.response

import com.elnera.uk.domain.model.SubmitUk

data class SubmitResponse(
    var surveyId: Int
) {
    fun toDomain(): SubmitUk {
        return SubmitUk(surveyId)
    }
}
