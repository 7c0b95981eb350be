/*
 * Wraps the flexbox layout manager so that each of the six scrollbar computations (horizontal and
 * vertical extent, offset and range) returns 0 when the superclass throws
 * IndexOutOfBoundsException. Every override calls super first, so normal results pass through
 * unchanged. Only that one exception type is caught; any other exception still propagates.
 */
package com.elnera.ui.layout

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * [FlexboxLayoutManager] whose scroll computations return 0 instead of
 * throwing [IndexOutOfBoundsException].
 */
class SafeFlexboxLayoutManager : FlexboxLayoutManager {
    constructor(context: Context) : super(context)

    /**
     * Four-argument form that RecyclerView looks up by reflection when a layout manager is named
     * in XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * A failed computation reports 0 rather than a partial value. Each of the five methods below
     * repeats this catch-and-zero pattern on its own, so one failing measure does not zero the
     * others.
     */
    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return try {
            super.computeHorizontalScrollExtent(state)
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return try {
            super.computeHorizontalScrollOffset(state)
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return try {
            super.computeHorizontalScrollRange(state)
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        return try {
            super.computeVerticalScrollExtent(state)
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return try {
            super.computeVerticalScrollOffset(state)
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        return try {
            super.computeVerticalScrollRange(state)
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }
}
