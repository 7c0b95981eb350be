/*
 * Forwards compressPdf to the PdfHelper object through an instance method, passing back its result
 * and exceptions unchanged.
 */
package com.elnera.common.helper

import java.io.FileNotFoundException

/**
 * Wrapper class for [PdfHelper].
 */
class PdfHelperWrapper {
    @Throws(FileNotFoundException::class)
    fun compressPdf(pdfPath: String): String {
        return PdfHelper.compressPdf(pdfPath)
    }
}
