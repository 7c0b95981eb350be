/*
 * Empty FileHandlers implementation holding an Android Context and a ScopedStorageChecker.
 */
package com.elnera.disbursement.helper

import android.content.Context

class ManageStoreFileHandler(private val context: Context, private val scopedStorageChecker: ScopedStorageChecker) : FileHandlers {

}
