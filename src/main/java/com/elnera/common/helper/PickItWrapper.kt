package com.elnera.common.helper

import com.hbisoft.pickit.PickiTCallbacks

/**
 * Supplies empty defaults for every callback, so implementers override only the ones they need.
 */
interface PickItWrapper : PickiTCallbacks {

    override fun b() {}
    override fun a(progress: Int) {}
    override fun f(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
    }

    override fun g(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
    }

    override fun e() {}
}
