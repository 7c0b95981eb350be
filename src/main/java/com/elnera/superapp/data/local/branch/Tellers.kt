/*
 * Room entity holding a teller's nullable integer primary key and optional name.
 */
package com.elnera.superapp.data.local.branch

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class Tellers(
    @PrimaryKey
    var id: Int? = 0,
    var name: String? = null
)
