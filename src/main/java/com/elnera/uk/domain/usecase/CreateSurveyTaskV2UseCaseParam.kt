/*
 * Input for CreateSurveyTaskV2UseCase. execute destructures it by component order, so fullName and
 * nik, both String, would silently swap if their order changed.
 */
package com.elnera.uk.domain.usecase

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreateSurveyTaskV2UseCaseParam(
    val taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>,
    val branchId: Int,
    val fullName: String,
    val nik: String,
    val isNetworkAvailable: Boolean
)
