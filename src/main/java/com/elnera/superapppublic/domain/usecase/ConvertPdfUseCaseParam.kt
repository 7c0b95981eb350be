package com.elnera.superapppublic.domain.usecase

import com.elnera.superapppublic.domain.model.ImageConfigDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.FileOutputStream

/**
 * The input parameters for the [ConvertPdfUseCase].
 *
 * This data class encapsulates all the necessary information to convert a list of images into a PDF file.
 *
 * @property listImage The list of file paths (as Strings) for the images to be included in the PDF.
 * @property imageConfig The configuration for image processing (e.g., quality, dimensions).
 * @property fos The output stream where the generated PDF content will be written.
 */
@Instrumented
data class ConvertPdfUseCaseParam(
    val listImage: List<String>?,
    val imageConfig: ImageConfigDomain?,
    val fos: FileOutputStream,
    val onProgress: ((processed: Int, total: Int) -> Unit)? = null,
)
