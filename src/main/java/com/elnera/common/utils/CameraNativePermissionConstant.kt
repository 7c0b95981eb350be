/*
 * Holds the permission array for a camera request, with CAMERA as its single entry.
 */
package com.elnera.common.utils

object CameraNativePermissionConstant {
    val permissions = arrayOf(android.Manifest.permission.CAMERA)
}
