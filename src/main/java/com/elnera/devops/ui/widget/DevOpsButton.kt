/*
 * Provides a hidden, draggable floating button that opens DevOpsActivity when tapped. Its touch
 * listener consumes every event. On a press it records the offset from the finger to the view and
 * the press point. On each move it repositions the view at once. On a release within 10 pixels of
 * the press point on both axes it calls performClick, which runs the click listener set in init.
 */
package com.elnera.devops.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.elnera.common.R
import com.elnera.devops.ui.DevOpsActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.abs

@Instrumented
class DevOpsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Offset from the finger to the view's top-left corner, so the view keeps the point where it
     * was grabbed while dragged.
     */
    private var dX = 0f
    private var dY = 0f

    /**
     * Raw screen position of the press; it is compared with the release position to tell a tap
     * from a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    init {
        text = context.getString(R.string.devops_button_text)
        // The button starts hidden and shows only after other code changes its visibility.
        visibility = View.GONE

        setOnTouchListener { v, event -> handleDrag(v, event) }

        setOnClickListener { v ->
            openDevOpsScreen(context, v)
        }
    }

    // Drags the button with the finger; a release close to the press point counts as a click.
    private fun handleDrag(v: View, event: MotionEvent): Boolean {
        return when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // Example: with the view at x 100 and a press at rawX 250, dX is -150, so a finger
                // at rawX 400 places the view at x 250.
                dX = v.x - event.rawX
                dY = v.y - event.rawY
                downRawX = event.rawX
                downRawY = event.rawY
                true
            }

            MotionEvent.ACTION_MOVE -> {

                // A zero duration makes each move take effect immediately.
                v.animate()
                    .x(event.rawX + dX)
                    .y(event.rawY + dY)
                    .setDuration(0)
                    .start()
                true
            }

            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY

                // Example: a release 6 pixels right and 12 pixels down fails the dy test, so no
                // click fires.
                val threshold = 10f

                if (abs(dx) < threshold && abs(dy) < threshold) {
                    // This call is needed because returning true from the touch listener keeps the
                    // button's own click handling from running.
                    performClick()
                }

                true
            }

            else -> true
        }
    }

    private fun openDevOpsScreen(context: Context, v: View) {
        context.startActivity(Intent(context, DevOpsActivity::class.java))
    }
}
