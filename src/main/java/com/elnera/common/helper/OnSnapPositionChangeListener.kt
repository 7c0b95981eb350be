package com.elnera.common.helper

/**
 * Callback invoked with the new position index when the snapped position changes.
 */
interface OnSnapPositionChangeListener {

    /**
     * position is the index of the item now snapped.
     */
    fun onSnapPositionChanged(position: Int)
}
