package com.elnera.uk.domain.usecase

import android.net.Uri
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orZero
import com.elnera.common.utils.Trace
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.uk.data.remote.model.request.UkImageHolder
import com.elnera.ukpublic.domain.model.UkDomain
import org.json.JSONObject
import timber.log.Timber

class SendSurveyUseCase {
    private suspend fun Trace.sendSurveyImages(uk: UkDomain?, task: Task, taskType: TaskType) {
        val ukJson = uk?.raw.toOrgJsonObject()
        val localRepresentation = uk?.copy()
        val localJsonRep = localRepresentation?.raw.toOrgJsonObject()
        val keys = ukRepository.getImageKeys()
        var usingRemote = false

        val imageHolders = arrayListOf<UkImageHolder>()

        val properSurveyPath =
            if (uk != null && uk.uuid?.isEmpty() == true) "survey" else "survey/" + uk?.id.toString()
        keys.forEach { key ->
            val fileKey = ukRepository.getImageFileKey(key, uk?.raw.toOrgJsonObject().optString("group"), uk?.id.orZero())
            val keyPath = ukJson.optString(key)
            // Only non-empty paths without "http" count as local files to upload; empty and remote
            // values fall through.
            if (keyPath.isEmpty().not() && !keyPath.contains("http")) {
                val ukImageHolder = UkImageHolder(
                    key,
                    keyPath,
                    fileKey,
                    properSurveyPath
                )
                imageHolders.add(ukImageHolder)

            } else {
                val rector = Uri.parse(keyPath)
                val localPath = rector.getQueryParameter("file")

                // A remote value with a "file" query parameter is rebased onto the file base URL
                // for upload, while the local copy keeps the original URL.
                if (localPath != null && localPath.isNotBlank()) {
                    // Point to the file on the configured base url, keep the remote one locally
                    ukJson.put(key, "${configManager.getFileBaseUrl()}$localPath")
                    localJsonRep.put(key, keyPath)
                    usingRemote = true
                } else {
                    ukJson.put(key, keyPath)
                }


            }
        }
        try {
            // The biometric image sits inside a nested JSON string; if it is missing or malformed,
            // the constructor throws and only this image is skipped.
            val json = JSONObject(ukJson.optString("client_face_identity"))
            val filePath = json.optString("biometric_mitra_with_disability")
            if (filePath.isNotEmpty() && !filePath.contains("http")) {
                val ukImageHolder = UkImageHolder(
                    "biometric_mitra_with_disability",
                    filePath,
                    ukRepository.getImageFileKey(
                        "biometric_mitra_with_disability",
                        uk?.raw.toOrgJsonObject().optString("group"),
                        uk?.id.orZero()
                    ),
                    properSurveyPath
                )
                imageHolders.add(ukImageHolder)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Timber.d("Images to be sent $imageHolders")
        val urls = sendImagesMultipart(imageHolders, task.id, taskType)
        /**
         * After sending we change the paths to the returned ones
         */
        urls.forEach { ukImageHolder ->
            Timber.d("Updating image path ${ukImageHolder.key} to ${ukImageHolder.path}")
            // A null returned path is stored as an empty string.
            ukJson.put(ukImageHolder.key, ukImageHolder.path ?: "")
            localJsonRep.put(ukImageHolder.key, ukImageHolder.signedUrl)
            // Keeps usingRemote true once set, so a later blank signed URL cannot clear it.
            if (!usingRemote) {
                usingRemote = ukImageHolder.signedUrl.isNotBlank()
            }
        }

        uk?.raw = ukJson.toJsonObject()
        localRepresentation?.raw = localJsonRep.toJsonObject()

        // Once any image resolves to a remote or signed URL, the copy holding those URLs is
        // submitted instead of uk, which holds the upload paths.
        if (usingRemote) {
            submitDomain(localRepresentation)
        } else {
            submitDomain(uk)
        }
    }
}
