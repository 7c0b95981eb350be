/*
 * Input for UpdatePathUseCase: which task, which document section, and the path to store there.
 */
package com.elnera.document.domain.usecase

import com.elnera.superapppublic.data.local.enums.DocumentSectionKey

class UpdatePathUseCaseParam(
    val taskId: Int,
    val documentSectionKey: DocumentSectionKey,
    val path: String
)
