/*
 * Holds one participant's identity, phone number and schedule strings for a pre-survey submission,
 * and a companion with one fixed instance plus a three-item list derived from it.
 */
package com.elnera.soskomlap.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PreSurveyParticipantRequest(
    val uuid: String,
    val idCardNo: String,
    val name: String,
    val phoneNumber: String,
    val startDate: String,
    val startTime: String,
    val endTime: String,
) {
    companion object {
        val dummy = PreSurveyParticipantRequest(
            uuid = "cubilia",
            idCardNo = "cum",
            name = "Alex Sample",
            phoneNumber = "(555) 010-0199",
            startDate = "enim",
            startTime = "vero",
            endTime = "lobortis"
        )
        /**
         * Fills three copies of dummy whose uuid values are "1", "2" and "3"; all other fields
         * stay shared.
         */
        val dummies: List<PreSurveyParticipantRequest> = ArrayList<PreSurveyParticipantRequest>().apply {
            for (i in 1..3){
                add(dummy.copy(uuid = i.toString()))
            }
        }
    }
}
