/*
 * Light progress panel that stacks a message and a progress bar in a vertical LinearLayout, with
 * the first message taken from the ProgressWithTextShadow styleable. updateProgress moves the bar
 * but shows no percentage text.
 */
package com.elnera.superapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProgressWithTextShadowLight(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val container = LayoutInflater.from(context).inflate(R.layout.progress_with_text_new, this, true)
    private val messageView = container.findViewById<TextView>(R.id.txtProgressMessageNew)
    private val progressBar = container.findViewById<ProgressBar>(R.id.pbWithTextNew)

    /**
     * Each assignment pushes the text to messageView, then redraws and relayouts the panel.
     */
    var message: String? = ""
        set(value) {
            field = value
            messageView.text = value
            invalidate()
            requestLayout()
        }

    init {
        orientation = VERTICAL
        applyAttributes(attrs)
    }

    /**
     * The message assignment inside the try already updates the view through the setter.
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
        // Only a non-zero maximum resets the bar to determinate, progress 0.
        if (maximum != 0) {
            progressBar.max = maximum
            progressBar.isIndeterminate = false
            progressBar.progress = 0
        }
        // Without that reset the value accumulates: progress 30 followed by updateProgress(10, 0)
        // gives 40.
        progressBar.incrementProgressBy(value)
        invalidate()
        requestLayout()
    }
}
