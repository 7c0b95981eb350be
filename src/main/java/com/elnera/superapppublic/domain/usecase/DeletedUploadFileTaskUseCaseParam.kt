/*
 * Holds the string key that selects upload records for deletion.
 */
package com.elnera.superapppublic.domain.usecase

internal data class DeletedUploadFileTaskUseCaseParam(val uniqueId: String)
