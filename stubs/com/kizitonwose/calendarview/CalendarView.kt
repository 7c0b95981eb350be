// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served): a
// horizontally paged RecyclerView with one page per month, each a 7-column grid of day cells
// (days of the neighbouring months fill the first and last week). Each cell is inflated from
// dayViewResource (the `cv_dayViewResource` layout attribute, or set in code) and handed to
// dayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    var dayViewResource: Int =
        attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "cv_dayViewResource", 0) ?: 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var months: List<CalendarMonth> = emptyList()
    private var lastReportedMonth: CalendarMonth? = null
    private val monthLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = monthLayoutManager
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val first = minOf(startMonth, endMonth)
        val count = ChronoUnit.MONTHS.between(first, maxOf(startMonth, endMonth)).toInt() + 1
        months = (0 until count).map { buildMonth(first.plusMonths(it.toLong()), firstDayOfWeek) }
        adapter = MonthAdapter()
        post { reportVisibleMonth() }
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull(monthLayoutManager.findFirstVisibleItemPosition())

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) {
            monthLayoutManager.scrollToPositionWithOffset(index, 0)
            post { reportVisibleMonth() }
        }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) smoothScrollToPosition(index)
    }

    /** Binds again every cell that shows [date]. */
    fun notifyDateChanged(date: LocalDate) {
        // Rebinding the whole month page means every cell of each month that shows the date,
        // including a neighbouring month's page where it pads a week, is created and bound again,
        // not only that day's cell as in CalendarView.
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    private fun reportVisibleMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val firstDay = yearMonth.atDay(1)
        val lead = (firstDay.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val start = firstDay.minusDays(lead.toLong())
        val cells = lead + yearMonth.lengthOfMonth()
        val weeks = (cells + 6) / 7
        val days = (0 until weeks * 7).map { offset ->
            val date = start.plusDays(offset.toLong())
            val owner = when {
                date.isBefore(firstDay) -> DayOwner.PREVIOUS_MONTH
                YearMonth.from(date) == yearMonth -> DayOwner.THIS_MONTH
                else -> DayOwner.NEXT_MONTH
            }
            CalendarDay(date, owner)
        }
        return CalendarMonth(yearMonth, days.chunked(7))
    }

    private class MonthHolder(val grid: GridLayout) : ViewHolder(grid)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
            MonthHolder(GridLayout(parent.context).apply {
                columnCount = 7
                layoutParams = LayoutParams(parent.width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
            })

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val grid = holder.grid
            grid.removeAllViews()
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val cellWidth = (width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels) / 7
            months[position].weekDays.flatten().forEach { day ->
                val view: View = if (dayViewResource != 0) {
                    LayoutInflater.from(context).inflate(dayViewResource, grid, false)
                } else View(context)
                view.layoutParams = GridLayout.LayoutParams().apply { width = cellWidth }
                // Each bind inflates a new view and calls DayBinder.create for every day, so
                // create runs as often as bind here, whereas CalendarView creates each day's
                // container once and reuses it on later binds.
                binder.bind(binder.create(view), day)
                grid.addView(view)
            }
        }
    }
}
