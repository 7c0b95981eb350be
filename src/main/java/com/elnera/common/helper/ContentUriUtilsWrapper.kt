package com.elnera.common.helper

import android.content.Context
import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ContentUriUtilsWrapper {
    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param fileUri The Uri to query.
     */
    fun getPath(context: Context, fileUri: Uri): String? {
        // Delegates to ContentUriUtils.getPath unchanged, returning the same value and passing the
        // same exceptions through.
        return ContentUriUtils.getPath(context, fileUri)
    }
}
