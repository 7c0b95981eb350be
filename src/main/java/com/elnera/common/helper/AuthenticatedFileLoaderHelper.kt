/*
 * Loads images and files from URLs, attaching a bearer access token read from
 * UserManagerPreferences when UrlConstants marks the URL as one that needs it. The three view
 * loaders go through resolveModel, which hands Glide either a plain string or a GlideUrl carrying
 * an Authorization header. loadBitmap instead uses a blocking HttpURLConnection for signed-URL
 * endpoints and BitmapHelper for other URLs. downloadFile turns PRDownloader's callbacks into a
 * suspending call that fails with FileDownloadException. The token is read again on every call, so
 * a refreshed token applies to the next request without rebuilding this helper.
 */
package com.elnera.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.elnera.common.R
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.FileDownloadException
import com.elnera.common.utils.NetworkErrorDetector
import com.elnera.common.utils.NetworkErrorMessage
import com.elnera.common.utils.UrlConstants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.imageview.ShapeableImageView
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no mutable state; the context is used for Glide requests, the spinner drawable and
 * resources.
 */
class AuthenticatedFileLoaderHelper(
    private val userManagerPreferences: UserManagerPreferences,
    private val context: Context
) {

    /**
     * Null or empty URLs yield a null model; file-storage URLs become a GlideUrl with headers, and
     * any other URL is passed to Glide unchanged as a String.
     */
    private fun resolveModel(url: String?): Any? {
        if(url.isNullOrEmpty()) return null

        return if (UrlConstants.isFileStorageUrl(url)) {
            createAuthenticatedUrl(url) // Per-request Authorization header
        } else {
            url
        }
    }

    /**
     * An empty token, or any exception while reading it or building the headers, still returns a
     * bare GlideUrl, so the image is requested without authentication instead of the load being
     * abandoned.
     */
    private fun createAuthenticatedUrl(url: String): GlideUrl {
        return try {
            val accessToken = userManagerPreferences.getAccessToken()
            if (accessToken.isEmpty()) {
                Timber.w("No JWT token available for KrakenD URL: $url")
                return GlideUrl(url)
            }

            GlideUrl(url, LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer $accessToken")
                .build())
        } catch (e: Exception) {
            Timber.e(e, "Error creating authenticated URL for: $url")
            return GlideUrl(url)
        }
    }

    /**
     * A new drawable is built for each loadImage call and started at once, so it animates while it
     * is shown as the placeholder.
     */
    private fun createLoadingDrawable(): CircularProgressDrawable {
        return CircularProgressDrawable(context).apply {
            setStrokeWidth(5f)
            setCenterRadius(30f)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.p))
            start()
        }
    }

    /**
     * Performs network I/O on the caller's thread, so it must not run on the Android main thread.
     * It returns null when the response cannot be decoded as an image, and on any failure it
     * retries the same URL without a header through BitmapHelper.
     */
    private fun downloadAuthenticatedBitmap(url: String): Bitmap? {
        return try {
            val jwtToken = userManagerPreferences.getAccessToken()

            if (jwtToken.isNullOrEmpty()) {
                Timber.w("No JWT token available for KrakenD URL: $url")
                return BitmapHelper.decodeBitmapFromUrl(url)
            }

            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                setRequestProperty("Authorization", "Bearer $jwtToken")
                // Timeouts are in milliseconds: 10 s to connect, 30 s to read.
                connectTimeout = 10000
                readTimeout = 30000
            }

            try {
                // HttpURLConnection throws an IOException here for error statuses such as 401 or
                // 404, so those responses reach the fallback below.
                val inputStream = connection.inputStream
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                bitmap
            } finally {
                // Disconnects whether decoding succeeds or throws.
                connection.disconnect()
            }

        } catch (e: IOException) {
            Timber.e(e, "Failed to download authenticated image from: $url")
            BitmapHelper.decodeBitmapFromUrl(url)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error downloading authenticated image from: $url")
            BitmapHelper.decodeBitmapFromUrl(url)
        }
    }

    /**
     * Each listener resumes the continuation once, either with the file at saveDirPath/fileName or
     * with a FileDownloadException.
     */
    private fun downloadWithAuthentication(url: String, fileName: String, saveDirPath: String, continuation: Continuation<File>) {
        val jwtToken = userManagerPreferences.getAccessToken()

        // Without a token, the same download runs with no header. Its error mapping matches the
        // authenticated branch, but it does not log.
        if (jwtToken.isNullOrEmpty()) {
            Timber.w("No JWT token available for KrakenD URL: $url")
            PRDownloader.download(url, saveDirPath, fileName)
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        continuation.resume(File(saveDirPath, fileName))
                    }

                    override fun onError(error: Error?) {
                        val errorCode = error?.responseCode
                        // Cases are checked in order: for example, a server error with code 500 is
                        // mapped by NetworkErrorMessage, a connection error with an exception goes
                        // to NetworkErrorDetector, and one without an exception gets a fixed text.
                        // A null error falls through to the generic text with a null code.
                        val errorMessage = when {
                            error?.isServerError == true && errorCode != null -> {
                                NetworkErrorMessage.errorMessage(errorCode)
                            }
                            error?.isConnectionError == true && error.connectionException != null -> {
                                NetworkErrorDetector.getErrorMessage(error.connectionException!!)
                            }
                            error?.isConnectionError == true -> {
                                "Yah, koneksi Anda terputus "
                            }
                            else -> {
                                "Terjadi kesalahan, silakan coba lagi nanti"
                            }
                        }
                        continuation.resumeWithException(
                            FileDownloadException(
                                responseCode = errorCode,
                                message = errorMessage
                            )
                        )
                    }
                })
            // Returns so that the authenticated request below is not started as well.
            return
        }

        PRDownloader.download(url, saveDirPath, fileName)
            .setHeader("Authorization", "Bearer $jwtToken")
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    Timber.d("Successfully downloaded authenticated file: $fileName")
                    continuation.resume(File(saveDirPath, fileName))
                }

                override fun onError(error: Error?) {
                    val errorCode = error?.responseCode
                    val errorMessage = when {
                        error?.isServerError == true && errorCode != null -> {
                            NetworkErrorMessage.errorMessage(errorCode)
                        }
                        error?.isConnectionError == true && error.connectionException != null -> {
                            NetworkErrorDetector.getErrorMessage(error.connectionException!!)
                        }
                        error?.isConnectionError == true -> {
                            "Yah, koneksi Anda terputus "
                        }
                        else -> {
                            "Terjadi kesalahan, silakan coba lagi nanti"
                        }
                    }

                    Timber.e("Error downloading authenticated file from $url: $errorMessage")

                    continuation.resumeWithException(
                        FileDownloadException(
                            responseCode = errorCode,
                            message = errorMessage
                        )
                    )
                }
            })
    }

    /**
     * Uses the signed-URL check, not the file-storage check in resolveModel, so loadBitmap and the
     * Glide loaders can authenticate different sets of URLs.
     */
    private fun isKrakenUrl(url: String): Boolean = UrlConstants.isSignedUrlEndpoint(url)

    fun loadBitmap(url: String): Bitmap? {
        return if (isKrakenUrl(url)) {
            downloadAuthenticatedBitmap(url)
        } else {
            BitmapHelper.decodeBitmapFromUrl(url)
        }
    }

    /**
     * suspendCoroutine is not cancellable: cancelling the caller leaves the download running, and
     * the coroutine resumes only when PRDownloader calls back.
     */
    suspend fun downloadFile(url: String, fileName: String, saveDirPath: String): File {
        return suspendCoroutine { continuation ->
            downloadWithAuthentication(url, fileName, saveDirPath, continuation)
        }
    }

    /**
     * Decodes at 50×50 px and caches both the source and the resized result; errorResId serves as
     * the placeholder as well as the error image.
     */
    fun loadCircleImage(url: String, imageView: ImageView, @DrawableRes errorResId: Int = R.drawable.P) {
        try {
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(50, 50)

            val loadModel = resolveModel(url)

            Glide.with(context)
                .load(loadModel)
                .apply(requestOptions)
                .error(errorResId)
                .placeholder(errorResId)
                .into(imageView)
        } catch (e: Exception) {
            Timber.e(e, "Error loading circle image: $url")
        }
    }

    /**
     * Load a rounded image with rounded corners
     */
    fun loadCompoundImage(iconView: ImageView, thumbnailView: ShapeableImageView, url: String) {
        try {
            // Only the left corners are set to this size; the right corners keep whatever the
            // existing shape model has.
            val cornerSize = context.resources.getDimension(R.dimen.c)
            thumbnailView.shapeAppearanceModel = thumbnailView.shapeAppearanceModel
                .toBuilder().setTopLeftCorner(0, cornerSize).setBottomLeftCorner(0, cornerSize).build()

            val loadModel = resolveModel(url)

            Glide.with(context)
                .load(loadModel)
                .into(thumbnailView)

            // Views are switched as soon as the request is queued, before the image arrives or
            // fails.
            iconView.setGone()
            thumbnailView.setVisible()
        } catch (e: Exception) {
            Timber.e(e, "Error loading compound image: $url")
        }
    }

    fun loadImage(url: String, imageView: ImageView) {
        try {
            val loadingDrawable = createLoadingDrawable()
            val loadModel = resolveModel(url)

            Glide.with(context)
                .load(loadModel)
                .placeholder(loadingDrawable)
                .into(imageView)
        } catch (e: Exception) {
            // Exceptions from building the request are only logged; Glide load failures are
            // reported by Glide and do not reach this catch.
            Timber.e(e, "Error loading image: $url")
        }
    }
}
