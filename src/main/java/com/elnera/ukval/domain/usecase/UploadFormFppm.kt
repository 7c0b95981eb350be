package com.elnera.ukval.domain.usecase

import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.extensions.isTrue
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCase.UploadResult

/**
 * Internal uploads for the revamp task-sync pipeline, used by
 * [SendUkValRevampTaskUseCase]. Implemented as `internal suspend` extensions on the use case that
 * call its `processDigitalSignature` and `uploadFileWithErrorHandling` helpers, while each upload keeps its own
 * focused file.
 */

internal suspend fun SendUkValRevampTaskUseCase.uploadFormFppm(
    ukVal: UkValDomainRevamp,
    surveyId: Int
): UploadResult {
    // A form that is already signed is not uploaded again.
    if (ukVal.isFormSigned.isTrue()) {
        // A null signedFormUrl still counts as success and is reported as an empty string.
        return UploadResult.Success(ukVal.signedFormUrl ?: "")
    }
    // With no form attached the URL becomes an empty string, and uploadFile is still called with
    // it.
    val fileUrl = ukVal.formFPPM?.url ?: ""
    // The upload name is the form file's own name.
    return uploadFileWithErrorHandling(
        filePath = fileUrl,
        fileName = fileHelper.getFileName(fileHelper.toFile(fileUrl)),
        fileType = ContentType.FILE,
        targetPath = "survey/$surveyId",
        surveyPhotoStatusImageType = CommonPhotoStatusImageTypeParam.FORM_FPPM,
        surveyUploadStatusImageType = CommonUploadStatusImageTypeParam.FORM_FPPM
    )
}
