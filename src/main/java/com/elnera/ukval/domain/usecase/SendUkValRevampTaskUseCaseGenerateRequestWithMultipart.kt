package com.elnera.ukval.domain.usecase

import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.ukpublic.data.remote.model.request.FormFPPMRequest
import com.elnera.ukpublic.data.remote.model.request.UkValRevampRequest
import com.elnera.ukval.domain.model.UkValDomainRevamp
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Spaces become underscores, e.g. timestamp 1000, survey 7, "Foto-Check-In", "jpeg" gives
 * "1000_Foto-Check-In_7.jpeg".
 */
private fun formatFileName(timestamp: Long, surveyId: Int, name: String, extension: String): String =
    "${timestamp}_${name}_${surveyId}.${extension}".replace(" ", "_")

/**
 * Generates the UkValRevampRequest with multipart files by uploading photos and
 * signatures using deferred operations, then invokes the send survey validation.
 */
private suspend fun SendUkValRevampTaskUseCase.generateRequestWithMultipart(
    revampFirestore: UkValDomainRevamp?,
    task: Task,
    documentId: String
) {
    coroutineScope {
        // A passed-in Firestore copy wins; the repository is read only when it is null.
        val target = revampFirestore ?: ukValRevampRepository.getUkValDomain(task.id)
        if (target == null) {
            invokeUpdateSentStatus(task.id, "Task doesn't exist", SentStatus.NOT_SENT)
            return@coroutineScope
        }

        // One timestamp is shared by all three file names in this call.
        val timestamp = dateHelper.getEndOfDayMillis()
        val surveyId = target.surveyId.toIntOrZero()

        val photoName = formatFileName(timestamp, surveyId, "Foto-Check-In", "jpeg")
        val signatureName = formatFileName(timestamp, surveyId, "FPPM-Signature", "jpeg")
        val pjSignatureName = formatFileName(timestamp, surveyId, "FPPM-PJ-Signature", "jpeg")

        // List order is relied on below: 0 photo, 1 signature, 2 PJ signature, 3 journey images.
        val results = listOf(
            async { handleFileUpload(target.photo, photoName, surveyId) },
            async { handleFileUpload(target.formFppm?.signature, signatureName, surveyId) },
            async { handleFileUpload(target.formFppm?.pjSignature, pjSignatureName, surveyId) },
            async { handleJourneyImages(target, surveyId) }
        ).awaitAll()

        // awaitAll has already waited for every upload, so the first Error only picks the reported
        // message.
        results.filterIsInstance<SendUkValRevampTaskUseCase.UploadResult.Error>().firstOrNull()?.let {
            invokeUpdateSentStatus(task.id, it.message, SentStatus.NOT_SENT)
            return@coroutineScope
        }

        // Reached only when no result is an Error; indexes follow the async list order.
        val urls = results.map { (it as SendUkValRevampTaskUseCase.UploadResult.Success).urlPath }

        val request = UkValRevampRequest(
            taskId = task.id,
            surveyId = surveyId,
            actualDateTime = target.actualDateTime ?: "",
            matchedLocation = target.isLocationMatched.toBooleanOrFalse(),
            reason = target.reason.orEmpty().trim(),
            livePhoto = urls[0],
            radius = target.radius.toIntOrZero(),
            actualLocation = target.actualLocation.orEmptyLocation(),
            scheduleLocation = target.scheduledLocation.orEmptyLocation(),
            formUkVal = target.formUkVal!!,
            formTr = target.formTR!!,
            formFPPM = FormFPPMRequest(
                urls[3],
                urls[1],
                urls[2]
            )
        )

        invokeSendSurveyValidation(request, task, documentId)
    }
}
