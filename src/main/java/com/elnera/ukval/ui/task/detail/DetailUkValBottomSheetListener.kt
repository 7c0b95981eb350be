/*
 * Callback a host implements so the task sheet can request a refresh.
 */
package com.elnera.ukval.ui.task.detail

interface DetailUkValBottomSheetListener {
    fun onHomeAction()
}
