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

internal suspend fun SendUkValRevampTaskUseCase.uploadDigitalSignaturePj(
    ukVal: UkValDomainRevamp,
    digitalSignPjFilename: String,
    surveyId: Int
): UploadResult {
    // This mirrors the FPPM signature upload for the PJ signature. Skipping follows
    // isHasDigiSignPj, and progress is reported under the FPPM_PJ_SIGNATURE types, so it is
    // tracked apart from the plain signature.
    return processDigitalSignature(
        filePath = ukVal.fppmPjSignatureFilePath,
        fileName = digitalSignPjFilename,
        isImageEdited = !ukVal.isHasDigiSignPj.isFalse(),
        surveyId = surveyId,
        photoStatusImageTypeParam = CommonPhotoStatusImageTypeParam.FPPM_PJ_SIGNATURE,
        uploadStatusImageTypeParam = CommonUploadStatusImageTypeParam.FPPM_PJ_SIGNATURE
    )
}
