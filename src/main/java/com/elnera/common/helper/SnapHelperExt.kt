package com.elnera.common.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Attaches [snapHelper] and adds a [SnapOnScrollListener] to a [RecyclerView].
 *
 * @param snapHelper The helper to use for snapping
 * @param behavior When the listener is notified, see [SnapOnScrollListener.Behavior]
 *
 * @param onSnapPositionChangeListener Notified when the snap position changes.
 */
fun RecyclerView.attachSnapListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    // SnapHelper throws if a different fling listener is already set on this RecyclerView.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    )
    // Every call adds another listener, so calling twice gives duplicate notifications.
    addOnScrollListener(snapOnScrollListener)
}

/**
 * Calculates snap position for given [RecyclerView], undefined(-1) if
 * there is no layout manager or the snap View is null
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager)
    return if (snapView == null) RecyclerView.NO_POSITION else layoutManager.getPosition(snapView)
}
