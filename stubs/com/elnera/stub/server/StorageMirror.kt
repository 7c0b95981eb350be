/*
 * The back end's Firebase Storage bucket, from which the app downloads its versioned forms
 * (CsrRemoteDataSourceImpl): when the REST stand-in starts, it writes each object of its seed's
 * "storage" (path to content) into this process's Firebase Storage stand-in.
 */
package com.elnera.stub.server

import com.google.firebase.storage.FirebaseStorage
import java.io.File

internal fun State.publishToStorage() {
    obj("storage").entrySet().forEach { (path, content) ->
        val text = if (content.isJsonPrimitive) content.asString else RestStandIn.gson.toJson(content)
        File(FirebaseStorage.getInstance().root, path).apply { parentFile!!.mkdirs() }.writeText(text)
    }
}
