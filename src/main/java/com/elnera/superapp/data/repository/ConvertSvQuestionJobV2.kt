package com.elnera.superapp.data.repository

/**
 * Converts the survey questions by calling [callConvertSvQuestionJson].
 */
internal suspend fun SyncRepositoryV2Impl.convertSvQuestionJobV2(){ return callConvertSvQuestionJson() }
