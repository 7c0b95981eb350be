/*
 * Holds two PDF routines. compressPdf rewrites an existing PDF next to the original with maximum
 * stream compression and full compression, then returns the new path. saveDocument turns one image
 * file into a single-page PDF at formPath: the image is downsampled, re-encoded as JPEG at quality
 * 25, scaled to fit within the margins and turned a quarter turn when wider than tall. Errors
 * raised while building the image are shown as toasts on the main thread.
 */
package com.elnera.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast

import com.itextpdf.text.BadElementException
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PdfHelper {

    @Suppress("MagicNumber", "TooGenericExceptionCaught", "LargeMethod")
    @Throws(FileNotFoundException::class)
    fun compressPdf(pdfPath: String): String {
        val pdfReader = PdfReader(pdfPath)
        try {
            // Replaces the last four characters (the extension) with the compressed suffix
            val compressedPdfPath = pdfPath.dropLast(4) +
                    "-compress.pdf"
            // The char argument is iText's PDF-version character for the stamped output.
            FileOutputStream(compressedPdfPath).use { outputStream ->
                val pdfStamper = PdfStamper(pdfReader, outputStream, '7')
                // Level 9 is the highest deflate level for the content streams that are written.
                pdfStamper.writer.setCompressionLevel(9)

                val noOfPages = pdfReader.numberOfPages
                // iText numbers pages from 1. Setting each page's content again makes the stamper
                // write it out under the new compression level.
                for (i in 1..noOfPages) {
                    pdfReader.setPageContent(i, pdfReader.getPageContent(i))
                }
                pdfStamper.setFullCompression()
                // The stamper writes the output on close, so it must close inside use, before the
                // file stream is closed.
                pdfStamper.close()
            }
            return compressedPdfPath
        } finally {
            // The reader is closed even when writing fails. A FileNotFoundException from
            // FileOutputStream still reaches the caller.
            pdfReader.close()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun saveDocument(formPath: String, imageFile: String, context: Context) {
        val document = Document()
        // The page size in points matches the 620×877 target passed to decodeSampledBitmap.
        document.setPageSize(Rectangle(620F, 877F))

        val outputStream = FileOutputStream(formPath)
        PdfWriter.getInstance(document, outputStream)
        document.open()

        val options = BitmapFactory.Options()
        options.inSampleSize = 8
        val bitmap = BitmapHelper.decodeSampledBitmap(File(imageFile), 620, 877)
        val stream = ByteArrayOutputStream()
        // Quality 25 trades image detail for a smaller PDF. A null bitmap leaves the byte array
        // empty.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 25, stream)
        val byteArray = stream.toByteArray()
        val image: Image
        try {
            image = Image.getInstance(byteArray)
            // scaleToFit keeps the aspect ratio inside the page area left after the margins.
            image.scaleToFit(
                document.pageSize.width - document.leftMargin() - document.rightMargin(),
                document.pageSize.height - document.topMargin() - document.bottomMargin()
            )

            if (image.width > image.height) {
                image.setRotationDegrees(-90f)
            }

            image.setAlignment(Element.ALIGN_CENTER)
            document.newPage()
            document.add(image)
            document.close()
            stream.close()
        } catch (e: BadElementException) {
            e.printStackTrace()
            // Toasts must be shown on the main thread, so the suspend function switches there
            // before showing one.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        } finally {
            // Both streams are closed whether or not the image was added; the document itself is
            // closed only on success.
            stream.close()
            outputStream.close()
        }
    }
}
