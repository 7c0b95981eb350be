/*
 * Room entity that stores an investor's ID card number and name, keyed by a caller-supplied
 * integer id.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class DataInvestor (
    @PrimaryKey
    var id: Int,
    var idCardNo: String? = "",
    var name: String? = ""
)
