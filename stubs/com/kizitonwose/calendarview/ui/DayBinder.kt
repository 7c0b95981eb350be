// Stand-in for kizitonwose CalendarView 1.x cell binding (library not served): the stand-in
// CalendarView creates a container per day cell view and binds each day to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
