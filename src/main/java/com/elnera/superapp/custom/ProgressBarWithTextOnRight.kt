/*
 * Progress row that inflates a linear progress indicator with a text view on its right. Init seeds
 * progress, label and maximum once from XML attributes. Afterwards, each setter forwards straight
 * to one child view without keeping its own state.
 */
package com.elnera.superapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.elnera.superapp.release.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.jvm.JvmOverloads

@Instrumented
class ProgressBarWithTextOnRight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val progressIndicator: LinearProgressIndicator
    private val progressText: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.progress_with_text_on_right, this, true)
        progressIndicator = findViewById(R.id.linear_progress_indicator)
        progressText = findViewById(R.id.tv_lpi)

        // With no attribute set, the indicator keeps its layout defaults and the label stays as
        // inflated.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarWithTextOnRight)
            // Styleable indices: 0 = max, 1 = progress, 2 = text
            val progress = attributes.getInt(1, 0)
            val progressTextValue = attributes.getString(2)
            // Missing attributes fall back to max 100 and progress 0, with a null label.
            val max = attributes.getInt(0, 100)

            progressIndicator.setProgress(progress)
            progressText.text = progressTextValue

            progressIndicator.max = max

            // Values are already copied out, so the TypedArray can go back to the pool.
            attributes.recycle()
        }
    }

    /**
     * Changes only the indicator's upper bound and leaves the label text untouched.
     */
    fun setMaxValue(max: Int) {
        progressIndicator.max = max
    }

    /**
     * Progress and label are independent, so callers must update the text themselves.
     */
    fun setProgress(progress: Int) {
        progressIndicator.setProgress(progress)
    }

    fun setProgressText(text: String) {
        progressText.text = text
    }
}
