/*
 * Turns a flat task list into the header-and-task sequence the adapter shows. Tasks with an empty
 * start time come first under one fixed header. The rest are sorted newest first and grouped under
 * a label for their start date. The annotation sets the JVM class name for this file's top-level
 * function to TaskWithoutScheduleAdapterKt.
 */
@file:JvmName("TaskWithoutScheduleAdapterKt")

package com.elnera.superapp.ui.fragmenttask.withoutschedule

import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.domain.model.TaskView
import org.threeten.bp.format.DateTimeFormatter

fun List<TaskView>.buildListItems(dateHelperWrapper: DateHelperWrapper): List<TaskWithoutScheduleAdapter.ListItem> {
    val today = dateHelperWrapper.getCurrentDate()
    val sdf = DateTimeFormatter.ofPattern("dd MMM yyyy")
    val sdfDayOnly = DateTimeFormatter.ofPattern("dd MMM")
    val itemsWithoutDate = mutableListOf<TaskView>()
    val itemsWithDate = mutableListOf<TaskView>()
    // Splitting this way keeps undated tasks in their input order.
    this.forEach { task ->
        if (task.startDateTime.isEmpty()) itemsWithoutDate.add(task) else itemsWithDate.add(task)
    }
    // Sorting before grouping means groups are created in newest-first order, and tasks within
    // each group stay newest first.
    val filteredAndSorted = itemsWithDate.sortedByDescending { task ->
        dateHelperWrapper.parseDate(task.startDateTime, DateTimeFormatter.ISO_DATE_TIME)
    }

    val grouped = mutableMapOf<String, MutableList<TaskView>>()
    filteredAndSorted.forEach { task ->
        val taskDate = dateHelperWrapper.parseDate(task.startDateTime, DateTimeFormatter.ISO_DATE_TIME)
        // Today and the day before get fixed labels. Other dates in the current year show day and
        // month, and dates in other years add the year, so each distinct date gets its own label.
        val label = when (taskDate) {
            today -> "Hari Ini"
            today.minusDays(1) -> "Kemarin"
            else -> if (taskDate.year == today.year) taskDate.format(sdfDayOnly) else taskDate.format(sdf)
        }
        grouped.getOrPut(label) { mutableListOf() }.add(task)
    }
    val result = mutableListOf<TaskWithoutScheduleAdapter.ListItem>()
    // Section for tasks without date
    if (itemsWithoutDate.isNotEmpty()) {
        result.add(TaskWithoutScheduleAdapter.ListItem.Header("Tidak Memiliki Tanggal"))
        result.addAll(itemsWithoutDate.map { TaskWithoutScheduleAdapter.ListItem.Task(it) })
    }
    // mutableMapOf keeps insertion order, so headers follow the undated section in descending date
    // order.
    grouped.forEach { (header, tasks) ->
        result.add(TaskWithoutScheduleAdapter.ListItem.Header(header))
        result.addAll(tasks.map { TaskWithoutScheduleAdapter.ListItem.Task(it) })
    }
    return result
}
