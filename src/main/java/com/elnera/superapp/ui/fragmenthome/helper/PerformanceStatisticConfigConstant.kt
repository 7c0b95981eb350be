/*
 * Declares an empty singleton object; it has no members and holds no values.
 */
package com.elnera.superapp.ui.fragmenthome.helper

object PerformanceStatisticConfigConstant
