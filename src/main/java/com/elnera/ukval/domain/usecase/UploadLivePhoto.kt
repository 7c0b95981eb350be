package com.elnera.ukval.domain.usecase

import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.usecase.SendUkValRevampTaskUseCase.UploadResult

/**
 * Internal uploads for the revamp task-sync pipeline, used by
 * [SendUkValRevampTaskUseCase]. Implemented as `internal suspend` extensions on the use case that
 * call its `processDigitalSignature` and `uploadFileWithErrorHandling` helpers, while each upload keeps its own
 * focused file.
 */

internal suspend fun SendUkValRevampTaskUseCase.uploadLivePhoto(
    ukVal: UkValDomainRevamp,
    checkInFilename: String,
    surveyId: Int
): UploadResult = uploadFileWithErrorHandling(
    filePath = ukVal.livePhoto ?: "",
    fileName = checkInFilename,
    fileType = ContentType.IMAGE,
    targetPath = "survey/$surveyId",
    surveyPhotoStatusImageType = CommonPhotoStatusImageTypeParam.LIVE_PHOTO,
    surveyUploadStatusImageType = CommonUploadStatusImageTypeParam.LIVE_PHOTO
)
