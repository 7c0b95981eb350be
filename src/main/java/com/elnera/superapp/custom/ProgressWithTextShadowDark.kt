/*
 * Dark progress panel that inflates a message, a progress bar and a percentage label into this
 * ConstraintLayout. It reads the first message from the ProgressWithTextShadow styleable.
 * updateProgress makes the bar determinate, sets its value and writes the percentage text.
 */
package com.elnera.superapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProgressWithTextShadowDark(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val container = LayoutInflater.from(context).inflate(R.layout.progress_with_text_dark, this, true)
    private val messageView = container.findViewById<TextView>(R.id.txtProgressMessageNew)
    private val progressBar = container.findViewById<ProgressBar>(R.id.pbWithTextNew)
    private val percentageView = container.findViewById<TextView>(R.id.tv_percentage)

    /**
     * The setter writes to the view and requests redraw and relayout, since new text may change
     * the panel's size.
     */
    var message: String? = ""
        set(value) {
            field = value
            messageView.text = value
            invalidate()
            requestLayout()
        }

    init {
        applyAttributes(attrs)
    }

    /**
     * Assigning message inside the try already updates messageView through the setter; the later
     * assignment repeats it.
     */
    private fun applyAttributes(attributes: AttributeSet?) {
        context.theme.obtainStyledAttributes(attributes, R.styleable.ProgressWithTextShadow, 0, 0).apply {
            try {
                // Index 0 holds the message text
                message = getString(0)
            } finally {
                recycle()
            }
        }
        messageView.text = message
    }

    fun updateProgress(value: Int, maximum: Int) {
        // A maximum of 0 skips the reset, so the bar keeps its max and mode and value is added on
        // top of current progress.
        if (maximum != 0) {
            progressBar.max = maximum
            progressBar.isIndeterminate = false
            progressBar.progress = 0
        }
        // After a reset this leaves progress equal to value: updateProgress(40, 100) gives max 100
        // and progress 40.
        progressBar.incrementProgressBy(value)
        // The label prints value as given; it is not scaled by maximum.
        percentageView.text = "$value%"
        invalidate()
        requestLayout()
    }
}
