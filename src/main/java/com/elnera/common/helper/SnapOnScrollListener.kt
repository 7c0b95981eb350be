/*
 * Reports the adapter position of the snapped item whenever it differs from the last reported one.
 * Behavior decides when it checks: on every scroll callback, or only when scrolling settles to
 * idle.
 */
package com.elnera.common.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var listener: OnSnapPositionChangeListener?
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starting at NO_POSITION means the first real snap is always reported. If the snap view is
     * later lost, NO_POSITION is reported once as a change.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    private fun notifyIfSnapChanged(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        val snapPositionChanged = lastSnapPosition != snapPosition
        if (snapPositionChanged) {
            listener?.onSnapPositionChanged(snapPosition)
            lastSnapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfSnapChanged(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifyIfSnapChanged(recyclerView)
        }
    }
}
