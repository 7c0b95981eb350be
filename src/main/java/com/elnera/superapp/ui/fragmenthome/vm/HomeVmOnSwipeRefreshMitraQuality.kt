/*
 * Swipe refresh calls getMitraQuality with its flag set to true.
 */
package com.elnera.superapp.ui.fragmenthome.vm

internal suspend fun HomeVm.refreshMitraQuality() {
    getMitraQuality(true)
}
