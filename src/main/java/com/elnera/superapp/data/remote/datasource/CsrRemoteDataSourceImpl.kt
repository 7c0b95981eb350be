/*
 * Downloads versioned content files from Firebase Storage and returns each as raw UTF-8 text
 * (templates, terms) or as an object parsed from JSON (forms, bank lists, location data). Every
 * method takes the same path: build a storage path from the version through CsrVersionsConfig,
 * request the bytes under a size cap, decode them as UTF-8, and resume the suspended coroutine
 * from the Task's success or failure listener. The only state is the injected FirebaseStorage, so
 * calls are independent and can run in any order. Caps are 1 MB for text templates, 3 MB for forms
 * and bank lists, and 10 MB for location data.
 */
package com.elnera.superapp.data.remote.datasource

import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.utils.fromJson
import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.ukpublic.data.local.entities.FormModel
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Download size limit unit for Firebase Storage reads
private const val ONE_MEGABYTE = 1024L * 1024L

/**
 * Bridges the callback-based Storage Task API to suspend functions; each call creates a fresh
 * reference and a single download.
 */
class CsrRemoteDataSourceImpl(
    private val firebaseStorage: FirebaseStorage
) : CsrRemoteDataSource {
    /**
     * Returns the multi-bank configuration for the given version, parsed from JSON into
     * MultiBankResponse.
     */
    override suspend fun downloadMultiBank(version: String): MultiBankResponse {
        // suspendCoroutine does not react to cancellation, so the caller stays suspended until
        // Firebase invokes one of the two listeners below.
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildMultiBankPath(version))
            // The cap is 3 * 1,048,576 = 3,145,728 bytes; getBytes fails with an exception rather
            // than truncating when the stored file is larger, so it arrives through the failure
            // listener.
            ref.getBytes(3 * ONE_MEGABYTE)
                .addOnSuccessListener {
                    // The byte array is decoded as UTF-8 regardless of the file's stored content
                    // type.
                    val content = String(it, StandardCharsets.UTF_8)
                    // The JSON text becomes the success value; parsing goes through the shared
                    // fromJson helper with an explicit class, since MultiBankResponse is not
                    // generic.
                    continuation.resumeWith(Result.success(fromJson(content, MultiBankResponse::class.java)))
                }.addOnFailureListener {
                    // Storage errors such as a missing object, lack of permission or an exceeded
                    // size cap are rethrown to the caller at the suspension point.
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns the template text unparsed; interpretation is left to the caller.
     */
    override suspend fun downloadAplusAppTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAplusAppPath(version))
            // Text templates are capped at 1 MB (1,048,576 bytes), a third of the limit used for
            // the JSON forms.
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Same text-download pattern as the template above, reading the path that buildFaqPath derives
     * from the version.
     */
    override suspend fun downloadFaqTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildFaqPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Downloads a form definition and parses it into FormModel, the same model type the UK and
     * Aplus form methods return.
     */
    override suspend fun downloadMonusFirebase(version: String): FormModel {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildMonusFormPath(version))
            // Form JSON gets the larger 3 MB cap, matching the other FormModel downloads.
            ref.getBytes(3 * ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(fromJson(content, FormModel::class.java)))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns terms text for the path from buildAwfCashlessAkadPath, decoded but not parsed.
     */
    override suspend fun downloadAwfCashlessAkadTnc(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAwfCashlessAkadPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Plain-text template download; an empty file resumes with an empty string rather than
     * failing.
     */
    override suspend fun downloadAplusOtherTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAplusOtherPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns the cashless disbursement terms text for the requested version.
     */
    override suspend fun downloadCashlessDisbursementTnCTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildCashlessDisbursementTnCPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Text download under the 1 MB cap from the path built by buildAwfCashlessDisbPath.
     */
    override suspend fun downloadAwfCashlessDisbTnc(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAwfCashlessDisbPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns the help template text as UTF-8 without further processing.
     */
    override suspend fun downloadFaqHelpTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildFaqHelpPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Parses the downloaded form JSON into FormModel; the path comes from buildUkFormPath.
     */
    override suspend fun downloadUkFormFirebase(version: String): FormModel {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildUkFormPath(version))
            ref.getBytes(3 * ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(fromJson(content, FormModel::class.java)))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Same FormModel download as the two methods above, differing only in the path builder.
     */
    override suspend fun downloadAplusFormFirebase(version: String): FormModel {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAplusFormPath(version))
            ref.getBytes(3 * ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(fromJson(content, FormModel::class.java)))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns disbursement terms text; the decoded content is passed through unchanged.
     */
    override suspend fun downloadDisbursementTnCTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildDisbursementTnCPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * The only method that takes two inputs: both the version and the location feed the path, so
     * each location has its own file per version.
     */
    override suspend fun downloadLocationForm(version: String, location: String): LocationModel {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildLocationPath(version, location))
            // Location data gets the largest cap, 10 * 1,048,576 = 10,485,760 bytes, because this
            // file can be far bigger than the templates.
            ref.getBytes(10 * ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    // The parsed LocationModel is returned whole; no filtering by location happens
                    // here, since selection is done by the path.
                    continuation.resumeWith(Result.success(fromJson(content, LocationModel::class.java)))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns the template text for the path from buildAplusPpobPath under the 1 MB cap.
     */
    override suspend fun downloadAplusPpobTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAplusPpobPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Plain-text tips template download, decoded as UTF-8.
     */
    override suspend fun downloadTipsTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildTipsPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Returns the help template text unparsed for the given version.
     */
    override suspend fun downloadAplusHelpTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildAplusHelpPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Text download from the path built by buildTipsHelpPath; failures propagate like every other
     * method here.
     */
    override suspend fun downloadTipsHelpTemplateFirebase(version: String): String {
        return suspendCoroutine { continuation ->
            val ref =
                firebaseStorage.reference.child(CsrVersionsConfig.buildTipsHelpPath(version))
            ref.getBytes(ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    continuation.resumeWith(Result.success(content))
                }.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
        }
    }

    /**
     * Unlike the other parsing methods, this one tolerates bad content: blank, null or unparseable
     * JSON yields an empty list, and only storage failures raise an exception.
     */
    override suspend fun downloadPapaBank(version: String): List<PaymentBankResponse> {
        return suspendCoroutine { continuation ->
            val ref = firebaseStorage.reference.child(CsrVersionsConfig.buildPapaBankPath(version))
            ref.getBytes(3 * ONE_MEGABYTE)
                .addOnSuccessListener {
                    val content = String(it, StandardCharsets.UTF_8)
                    // A blank body (empty or whitespace only) skips parsing and returns an empty
                    // list.
                    val parsed: List<PaymentBankResponse> = if (content.isBlank()) {
                        emptyList()
                    } else {
                        try {
                            // A TypeToken keeps the element type, which erasure would otherwise
                            // lose, so Gson builds PaymentBankResponse objects rather than generic
                            // maps.
                            val listType = object : TypeToken<List<PaymentBankResponse>>() {}.type
                            // Gson returns null for input such as the literal null, and the elvis
                            // operator turns that into an empty list.
                            Gson().fromJson(content, listType) as List<PaymentBankResponse>?
                                ?: emptyList()
                        } catch (_: Exception) {
                            emptyList()
                        }
                    }
                    // resume is used with an already-computed list, so this success path cannot
                    // throw after the coroutine has been resumed.
                    continuation.resume(parsed)
                }.addOnFailureListener {
                    // Only download failures reach the caller as exceptions; content problems were
                    // already mapped to an empty list above.
                    continuation.resumeWithException(it)
                }
        }
    }
}
