/*
 * A LinearLayout that inflates its own section layout into itself and shows one of three states
 * (not started, in progress, completed), along with a title, an error line and a content
 * background. The title, completed flag, error text and background are read once from XML
 * attributes when the view is built, then applied by refreshViews. After that, callers drive the
 * state with setIsCompleted and setIsInProgress. Both methods overwrite the not-started visibility
 * and the root background, so the later call decides what is shown. The error line's text and
 * visibility are set independently.
 */
package com.elnera.ukval.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elnera.common.R
import com.elnera.common.extensions.setGone
import com.elnera.ukval.databinding.ItemUkvalSectionRevampBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemUkValSectionRevamp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var titleText: String? = null
    private var isCompleted = false
    /**
     * Inflated with attachToRoot true, so the section views become direct children of this layout.
     * It is declared before the init block so it already exists when refreshViews runs.
     */
    private val binding: ItemUkvalSectionRevampBinding =
        ItemUkvalSectionRevampBinding.inflate(LayoutInflater.from(context), this, true)

    private var errorText: String? = null
    private var background: Drawable? = null

    init {
        // When the view is built in code, attrs is null, so the defaults below apply: null title
        // and error text, no background, and isCompleted false.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemUkValSectionRevamp)
        try {
            titleText = typedArray.getString(R.styleable.ItemUkValSectionRevamp_titleText)
            isCompleted = typedArray.getBoolean(R.styleable.ItemUkValSectionRevamp_isCompleted, false)

            errorText = typedArray.getString(R.styleable.ItemUkValSectionRevamp_errorText)
            background = typedArray.getDrawable(R.styleable.ItemUkValSectionRevamp_sectionBackground)

            // Applied inside the try so the attributes are used before the finally block recycles
            // the TypedArray, which happens even if reading fails.
            refreshViews()
        } finally {
            typedArray.recycle()
        }
    }

    private fun refreshViews() {
        // The XML background goes on the inner content view, while setIsCompleted (called below)
        // replaces the root's background with a state colour.
        binding.content.background = background

        binding.title.text = titleText
        binding.errorText.text = errorText

        setIsCompleted(isCompleted)
    }

    /**
     * Reassigning this property only changes the reference held here; the view inside the layout
     * stays the same.
     */
    var title: TextView = binding.title

    var completed: TextView = binding.completed

    /**
     * For true: completed is visible, not-started is gone, in-progress goes through setGone, and
     * the root gets the completed colour. For false: completed is gone, not-started is visible,
     * the default colour is used, and in-progress is left as it was.
     */
    fun setIsCompleted(isCompleted: Boolean) {
        binding.completed.visibility = if (isCompleted) View.VISIBLE else View.GONE
        binding.notStarted.visibility = if (isCompleted) View.GONE else View.VISIBLE

        if (isCompleted) binding.inprogress.setGone()
        // Color resources passed to getDrawable come back as a plain colour drawable.
        binding.root.background =
            context.getDrawable(if (isCompleted) R.color.section_completed_background else R.color.section_default_background)
    }

    /**
     * Completed is hidden in both cases, so calling this after setIsCompleted(true) drops the
     * completed state. Passing false shows not-started with the default colour.
     */
    fun setIsInProgress(isInProgress: Boolean) {
        binding.inprogress.visibility = if (isInProgress) View.VISIBLE else View.GONE
        binding.notStarted.visibility = if (isInProgress) View.GONE else View.VISIBLE
        binding.completed.visibility = View.GONE
        binding.root.background =
            context.getDrawable(if (isInProgress) R.color.section_in_progress_background else R.color.section_default_background)
    }


    fun setTextError(text: String?) {
        // A null text keeps whatever error text was set before. A non-null text is wrapped in the
        // section_error_format string.
        text?.let {
            binding.errorText.text = context.getString(R.string.section_error_format, it)
        }
    }

    fun setVisibleOrGoneError(isError: Boolean) {
        // Changes only visibility, so the error text must come from the XML attribute or from
        // setTextError.
        binding.errorText.visibility = if (isError) View.VISIBLE else View.GONE
    }
}
