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
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PdfHelper {

    @Suppress("MagicNumber", "TooGenericExceptionCaught", "LargeMethod")
    @Throws(FileNotFoundException::class)
    fun compressPdf(pdfPath: String): String {
        val pdfReader = PdfReader(pdfPath)
        // Replaces the last four characters (the extension) with the compressed suffix
        val compressedPdfPath = pdfPath.dropLast(4) +
                "-compress.pdf"
        // The char argument sets the PDF version of the output file.
        val pdfStamper = PdfStamper(pdfReader, FileOutputStream(compressedPdfPath), '7')
        pdfStamper.b().S0(9)

        val noOfPages = pdfReader.w()
        // Pages are numbered from 1, so the range is inclusive of noOfPages.
        for (i in 1..noOfPages) {
            pdfReader.D0(i, pdfReader.y(i))
        }
        pdfStamper.e()
        pdfStamper.a()
        return compressedPdfPath
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun saveDocument(formPath: String, imageFile: String, context: Context) {
        val document = Document()
        document.setPageSize(Rectangle(620F, 877F))

        PdfWriter.getInstance(document, FileOutputStream(formPath))
        document.b()

        val options = BitmapFactory.Options()
        options.inSampleSize = 8
        // Decodes no larger than the page, then JPEG quality 25 keeps the output small.
        val bitmap = BitmapHelper.decodeSampledBitmap(imageFile, 620, 877)
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 25, stream)
        val byteArray = stream.toByteArray()
        val image: Image
        try {
            image = Image.getInstance(byteArray)
            image.R0(
                document.m().y() + document.p() + document.r(),
                document.m().p() + document.k() + document.u()
            )

            if (image.y() > image.p()) {
                image.f1(-90f)
            }

            image.V0(Element.ALIGN_CENTER)
            document.c()
            document.add(image)
            document.close()
            stream.close()
        } catch (e: BadElementException) {
            e.printStackTrace()
            // Toasts must be shown on the main thread, hence the dispatcher switch.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
