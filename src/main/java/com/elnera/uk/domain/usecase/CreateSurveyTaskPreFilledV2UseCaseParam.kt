/*
 * Holds the inputs for the V2 prefilled flow: an existing Firestore task, its branch, and the
 * survey payload to copy.
 */
package com.elnera.uk.domain.usecase

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.google.gson.JsonObject

data class CreateSurveyTaskPreFilledV2UseCaseParam(
    val taskFirestore: TaskFirestore<PayloadUkFirestoreModel, JsonObject>,
    val branchId: Int,
    val preFilledSurvey: PayloadUkFirestoreModel
)
