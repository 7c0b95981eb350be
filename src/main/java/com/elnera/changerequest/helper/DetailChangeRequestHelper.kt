/*
 * Maps a task type to its detail bottom sheet. It also provides a Parcelable listener that
 * forwards a string to a callback set at runtime.
 */
package com.elnera.changerequest.helper

import android.os.Parcelable
import com.elnera.changerequest.presentation.detail.restructure.DetailRestructureBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

object DetailChangeRequestHelper {
    @Parcelize
    class Listener : Parcelable {
        private var callback: ((String) -> Unit)? = null

        fun setCallback(callback: (String) -> Unit) {
            this.callback = callback
        }

        /**
         * Does nothing and returns null when no callback has been set.
         */
        fun dispatch(str: String) = callback?.invoke(str)
    }

    fun createBottomSheet(
        taskType: ChangeRequestTaskType
    ): BottomSheetDialogFragment? {
        return when (taskType) {
            // Only MAJELIS_RESTRUCTURE has a sheet, and NONE yields null.
            ChangeRequestTaskType.MAJELIS_RESTRUCTURE -> DetailRestructureBottomSheet()
            else -> null
        }
    }
}
