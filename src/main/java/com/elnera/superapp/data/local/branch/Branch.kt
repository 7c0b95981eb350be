package com.elnera.superapp.data.local.branch

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

// Branch entity for storing branch data locally
@Instrumented
@Entity
data class Branch(
    @PrimaryKey
    var id: Int? = 0,

    var name: String? = null,

    var managerId: Int? = 0,

    var managerName: String? = null,

    var tellers: List<Tellers>? = null,
    var managers: List<Managers>? = null
) {
    /**
     * Every caller of getDefault receives this one shared instance, and its fields are vars, so
     * changing one changes them all.
     */
    companion object {
        // Shared branch instance with default values
        private val DEFAULT_BRANCH = Branch()

        fun getDefault(): Branch = DEFAULT_BRANCH

    }

}
