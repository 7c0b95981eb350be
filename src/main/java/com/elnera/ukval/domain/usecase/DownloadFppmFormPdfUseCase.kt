package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukval.domain.repository.UkValRevampRepository
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

/** Fetches the FPPM form template PDF once per survey (cacheKey) and keeps it under the FPPM folder. */
class DownloadFppmFormPdfUseCase(
    private val repository: UkValRevampRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DownloadFppmFormPdfUseCaseParam, File>(dispatcher) {
    override suspend fun execute(param: DownloadFppmFormPdfUseCaseParam): Either<SuperAppFailure, File> =
        repository.downloadFppmFormPdf(param.pdfUrl, "FPPM", "FPPM_TEMPLATE_${param.cacheKey}.pdf")
}

data class DownloadFppmFormPdfUseCaseParam(val pdfUrl: String, val cacheKey: Int)
