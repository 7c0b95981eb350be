package com.elnera.superapp.ui.fragmenthome.vm

/**
 * Passes no refresh flag, so getPointSummary uses its own default behavior.
 */
internal suspend fun HomeVm.refreshPointSummary() {
    getPointSummary()
}
