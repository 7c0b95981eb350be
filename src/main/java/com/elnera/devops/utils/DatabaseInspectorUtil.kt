/*
 * Holds a RoomDatabase reference and defines no operations on it.
 */
package com.elnera.devops.utils

import androidx.room.RoomDatabase
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DatabaseInspectorUtil(private val database: RoomDatabase) {
}
