/*
 * Gives every PickiTCallbacks method an empty default body, so implementers override only the
 * callbacks they need and the others do nothing.
 */
package com.elnera.common.helper

import com.hbisoft.pickit.PickiTCallbacks

interface PickItWrapper : PickiTCallbacks {

    override fun PickiTonUriReturned() {}
    override fun PickiTonProgressUpdate(progress: Int) {}
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
    }

    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
    }

    override fun PickiTonStartListener() {}
}
