/*
 * Shows a month calendar in a bottom sheet dialog and lets the user pick one date, from the
 * current month to ten months ahead. onCreate sets up the calendar range and day binder, then
 * hooks up the month scroll listener and the previous and next buttons. A DayViewContainer draws
 * each visible day, reading and writing the dialog's selectedDate. Tapping a day of the shown
 * month stores that date, redraws the old and new cells and enables the secondary button. Callers
 * read the choice through getSelectedDate or getFormattedDate.
 */
package com.elnera.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.elnera.common.R
import com.elnera.common.databinding.BottomSheetCalendarBinding
import com.elnera.common.utils.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields

@Instrumented
class CalendarBottomSheetWidget(
    private val binding: BottomSheetCalendarBinding,
    context: Context
) : BottomSheetDialog(context) {
    companion object {
        /**
         * These are compared with the upper-cased DayOfWeek enum name, so each entry must match
         * the constant name exactly.
         */
        private val weekendDays = arrayOf("SATURDAY", "SUNDAY")
    }
    private val today = LocalDate.now()
    private val currentMonth = YearMonth.now()
    /**
     * The calendar ends ten months after the current month, so eleven months can be scrolled in
     * total.
     */
    private val lastMonth = currentMonth.plusMonths(10)
    // First day of the week as used in Indonesia
    private val firstDayOfWeek = WeekFields.of(Locale("in", "ID")).firstDayOfWeek
    /**
     * This stays null until the user taps a day, and every DayViewContainer compares against it
     * while binding.
     */
    private var selectedDate: LocalDate? = null

    init {
        setCancelable(true)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.buttonPrimary.setOnClickListener { this.dismiss() }
        // The secondary button starts disabled on a Saturday or Sunday and enabled otherwise; a
        // later day tap enables it either way.
        val isWeekend = weekendDays.contains(today.dayOfWeek.name.uppercase())
        binding.buttonSecondary.isEnabled = !isWeekend
        configureCalendar()
        setupListeners()
    }

    @SuppressLint
    private fun setupListeners() {
        val calendarView = binding.calendarView
        // The calendar calls this whenever the visible month changes, including scrolls started by
        // the arrow buttons, so the header label follows the scrolling.
        calendarView.monthScrollListener = { month ->
            updateMonthTitle(month)
        }

        binding.buttonNext.setOnClickListener { v: View? ->
            scrollToNextMonth(
                calendarView,
                v
            )
        }
        binding.buttonPrevious.setOnClickListener { v: View? ->
            scrollToPreviousMonth(
                calendarView,
                v
            )
        }
    }

    private fun updateMonthTitle(month: CalendarMonth) {
        // Builds a capitalised month name from the enum (MARCH becomes march, then March) and
        // appends a space and the year.
        var monthName = month.yearMonth.month.name.lowercase()
        if (monthName.isNotEmpty()) {
            monthName = monthName[0].run {
                if (isLowerCase()) titlecase() else month.toString()
            } +
            monthName.substring(1)
        }
        binding.label.text = monthName + " " + month.year
    }

    private fun scrollToPreviousMonth(calendarView: CalendarView, v: View?) {
        // Steps back one month from the first visible month, and does nothing if the calendar
        // reports no visible month.
        calendarView.findFirstVisibleMonth()?.let {
            calendarView.smoothScrollToMonth(it.yearMonth.previous)
        }
    }

    private fun scrollToNextMonth(calendarView: CalendarView, v: View?) {
        calendarView.findFirstVisibleMonth()?.let {
            calendarView.smoothScrollToMonth(it.yearMonth.next)
        }
    }

    private fun configureCalendar() {
        // The binder creates one DayViewContainer per cell view and calls bind again as cells are
        // reused, which sets the text, colour, font and background on every call.
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.bind(data)
            }

            override fun create(view: View): DayViewContainer {
                return DayViewContainer(view)
            }
        }

        binding.calendarView.setup(
            currentMonth,
            lastMonth,
            firstDayOfWeek
        )
        binding.calendarView.scrollToMonth(currentMonth)

    }

    @Instrumented
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        private val dayText: TextView = view.findViewById(R.id.C1)
        /**
         * Holds the day last bound to this cell; onDayClick reads it, so a tap before the first
         * bind does nothing.
         */
        private var day: CalendarDay? = null

        init {
            view.setOnClickListener { v: View ->
                onDayClick(
                    this@DayViewContainer,
                    this@CalendarBottomSheetWidget,
                    v
                )
            }
        }

        private fun onDayClick(
            container: DayViewContainer,
            calendarBottomSheet: CalendarBottomSheetWidget,
            v: View
        ) {
            container.day?.let { day ->
                if (day.owner != DayOwner.THIS_MONTH) return@let
                // Tapping the date that is already selected changes nothing.
                if (getSelectedDate() != day.date) {
                    val oldDate = getSelectedDate()
                    setSelectedDate(day.date)
                    // Both the new date and the previous date are redrawn so the highlight moves;
                    // the old date is null on the first pick, so only one cell is redrawn then.
                    binding.calendarView.notifyDateChanged(day.date)
                    oldDate?.let { binding.calendarView.notifyDateChanged(it) }
                    binding.buttonSecondary.setEnabled(true)
                }
            }
        }

        fun bind(day: CalendarDay) {
            this.day = day
            dayText.text = day.date.dayOfMonth.toString()

            with(dayText) {
                if (day.owner == DayOwner.THIS_MONTH) {
                    // The selected date is checked first, so if today is selected it gets the
                    // selected styling rather than the today styling.
                    when (day.date) {
                        getSelectedDate() -> {
                            setTextColor(ContextCompat.getColor(context, R.color.M))
                            setBackgroundResource(R.drawable.a)
                        }

                        today -> {
                            setTextColor(ContextCompat.getColor(context, R.color.n))
                            setTypeface(ResourcesCompat.getFont(context, R.font.a))
                            background = null
                        }
                        else -> {
                            // Past and weekend dates of this month get the same colour as days
                            // from other months, and the text view is disabled.
                            val isWeekend = weekendDays.contains(day.date.dayOfWeek.name.uppercase())
                            val isPast = day.date.isBefore(today)

                            if (isWeekend || isPast) {
                                setTextColor(ContextCompat.getColor(context, R.color.h))
                                setTypeface(ResourcesCompat.getFont(context, R.font.b))
                                setEnabled(false)
                            } else {
                                setTextColor(ContextCompat.getColor(context, R.color.g))
                                setTypeface(ResourcesCompat.getFont(context, R.font.b))
                            }
                            background = null
                        }
                    }
                } else {
                    // Days from the previous or next month only fill the grid and share the colour
                    // of unavailable days.
                    background = null
                    setTextColor(ContextCompat.getColor(context, R.color.h))
                    setTypeface(ResourcesCompat.getFont(context, R.font.b))
                }
            }
        }
    }

    fun getFormattedDate(): String {
        // selectedDate.toString() gives ISO year-month-day text; when nothing is selected, the
        // text null is passed on instead.
        return TimeUtils.formatDateDashed(selectedDate.toString())
    }

    fun getSelectedDate(): LocalDate? {
        return selectedDate
    }

    fun setSelectedDate(date: LocalDate?) {
        // Only stores the value; callers must redraw the affected cells themselves, as onDayClick
        // does with notifyDateChanged.
        this.selectedDate = date
    }

}
