/*
 * Room table holding three nullable integer priorities per row. The sample row uses id 0 and null
 * priorities.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class LoanTypePriority(
    @PrimaryKey var id: Int = 0,
    var normal: Int? = null,
    var avara: Int? = null,
    var consumptive: Int? = null
) {
    companion object {
        val dummy = LoanTypePriority()
    }
}
