/*
 * Shows a labelled input that opens a bottom-sheet calendar when tapped and writes the confirmed
 * date back into the input. Label and hint come from XML attributes at construction. Each tap
 * builds a new sheet and widget and seeds it with a date. On confirm it notifies the single
 * registered listener, then updates the text and dismisses. Callers read or overwrite the shown
 * text through valueText.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.common.R
import com.elnera.common.databinding.BottomSheetCalendarBinding
import com.elnera.common.databinding.ViewRoundedOutlineDateFieldBinding
import com.elnera.common.ui.widget.CalendarBottomSheetWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.newrelic.agent.android.instrumentation.Instrumented
import org.threeten.bp.LocalDate

@Instrumented
class LabeledDateField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRoundedOutlineDateFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var text: String? = null
    private var hint: String? = null
    private var dateSelectedListener: OnDateSelectedListener? = null

    init {
        // Attributes are read and applied inside try, so the TypedArray is recycled in finally
        // even when applying throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.U0)
        try {
            text = typedArray.getString(R.styleable.W0)
            hint = typedArray.getString(R.styleable.V0)
            applyAttributes()
            setUpClickListener()
        } finally {
            typedArray.recycle()
        }
    }

    private fun setUpClickListener() {
        binding.dateInput.setOnClickListener {
            showCalendar()
        }
    }

    private fun applyAttributes() {
        binding.dateLabel.text = text
        binding.dateInput.hint = hint
        binding.dateInput.typeface = Typeface.DEFAULT
    }

    private fun showCalendar() {
        val context = context ?: return
        val bindingSheet = BottomSheetCalendarBinding.inflate(LayoutInflater.from(context), null, false)
        val bottomSheetCalendar = CalendarBottomSheetWidget(bindingSheet, context)
        val today = org.threeten.bp.LocalDate.now()

        // The widget is created fresh on every tap, so the seed is whatever date it reports after
        // construction, else today; the field's current text is not parsed back into a date.
        bottomSheetCalendar.setSelectedDate(bottomSheetCalendar.getSelectedDate() ?: today)

        // Set before show so the sheet opens fully expanded.
        bottomSheetCalendar.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetCalendar.setContentView(bindingSheet.root)

        // Runs once the dialog is displayed; if the container is not found, the background is left
        // unchanged.
        bottomSheetCalendar.setOnShowListener {
            val bottomSheet = bottomSheetCalendar.findViewById<FrameLayout>(R.id.d0)
            bottomSheet?.setBackgroundResource(R.drawable.t0)
        }

        // The listener gets the widget's date, which may be null, before the input text changes,
        // so a listener reading valueText still sees the previous text.
        bindingSheet.buttonSecondary.setOnClickListener {
            dateSelectedListener?.onDateSelected(bottomSheetCalendar.getSelectedDate())
            binding.dateInput.setText(bottomSheetCalendar.getFormattedDate())
            bottomSheetCalendar.dismiss()
        }

        bottomSheetCalendar.show()
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnDateSelectedListener(listener: (LocalDate?) -> Unit) {
        dateSelectedListener = OnDateSelectedListener { listener(it) }
    }

    var valueText: String
        get() = binding.dateInput.text?.toString() ?: ""
        set(value) {
            binding.dateInput.setText(value)
        }

    fun interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate?)
    }
}
