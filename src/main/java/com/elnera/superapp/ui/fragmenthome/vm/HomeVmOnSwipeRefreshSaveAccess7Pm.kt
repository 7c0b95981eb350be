package com.elnera.superapp.ui.fragmenthome.vm

/**
 * Swipe refresh simply repeats the same saveAccess7Pm call.
 */
internal suspend fun HomeVm.refreshSaveAccess7Pm() {
    saveAccess7Pm()
}
