/*
 * Produces today's local date as yyyy-MM-dd and compares such strings by plain equality to detect
 * a day change.
 */
package com.elnera.common.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DailyCacheHelper {

    fun getToday(): String {
        return LocalDate.now()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    fun isSameDate(date1: String, date2: String): Boolean {
        return date1 == date2
    }
}
