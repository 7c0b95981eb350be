package com.elnera.ukval.domain.usecase

import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.extensions.isFalse
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCase.UploadResult

/**
 * Internal uploads for the revamp task-sync pipeline, used by
 * [SendUkValRevampTaskUseCase]. Implemented as `internal suspend` extensions on the use case that
 * call its `processDigitalSignature` and `uploadFileWithErrorHandling` helpers, while each upload keeps its own
 * focused file.
 */

internal suspend fun SendUkValRevampTaskUseCase.uploadDigitalSignature(
    ukVal: UkValDomainRevamp,
    digitalSignFilename: String,
    surveyId: Int
): UploadResult {
    // The skip decision is left to processDigitalSignature, with the flag taken from
    // isHaveDigiSign. The path goes in with no empty-string fallback, unlike the live photo
    // upload.
    return processDigitalSignature(
        filePath = ukVal.fppmSignatureFilePath,
        fileName = digitalSignFilename,
        isImageEdited = !ukVal.isHaveDigiSign.isFalse(),
        surveyId = surveyId,
        photoStatusImageTypeParam = CommonPhotoStatusImageTypeParam.FPPM_SIGNATURE,
        uploadStatusImageTypeParam = CommonUploadStatusImageTypeParam.FPPM_SIGNATURE
    )
}
