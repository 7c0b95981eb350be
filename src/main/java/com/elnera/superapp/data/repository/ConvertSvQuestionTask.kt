package com.elnera.superapp.data.repository

private suspend fun convertSvQuestionTask(repository: SyncRepositoryImpl) {
    // No progress is emitted here; it waits only for the upload call.
    repository.uploadSvConvertedQuestion()
}
