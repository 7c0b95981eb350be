/*
 * Scroll listener that reports the adapter position of the SnapHelper's current snap view, calling
 * back only when that position differs from the last one reported. The scrollState given to the
 * constructor never changes and picks the mode: IDLE, the default, checks on every onScrolled,
 * while DRAGGING checks only when the list reaches the idle state.
 */
package com.elnera.common.custom

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private var snapHelper: SnapHelper,
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE,
    private var onSnapPositionChanged: ((index: Int) -> Unit)? = null
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION, so the first real position found triggers the callback.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val snapPosition = layoutManager.getPosition(snapView)
        if (this.snapPosition != snapPosition) {
            onSnapPositionChanged?.invoke(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) notifySnapPosition(recyclerView)
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) notifySnapPosition(recyclerView)
    }

    companion object
}
