/*
 * Runs the repository's convertSvQuestionJson step as a standalone suspend task.
 */
package com.elnera.superapp.data.repository

internal suspend fun convertSvQuestionTask(repository: SyncRepositoryImpl) {
    repository.convertSvQuestionJson()
}
