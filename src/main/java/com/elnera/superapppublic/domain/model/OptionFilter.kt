/*
 * Represents one selectable filter option, built either from an OptionFilterEntity or from fixed
 * in-code lists, with id 0 marking the default entry. The two instance helpers turn id 0 into null
 * or an empty string, and any other id into a one-item list or its text.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.entity.OptionFilterEntity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OptionFilter(
    val id: Int,
    val name: String,
    val parentId: Int,
    val bmId: Int
) {
    companion object {
        /**
         * The default entry uses 0 for id, parentId and bmId, so both id helpers treat it as
         * empty.
         */
        fun defaultItem(): OptionFilter {
            return OptionFilter(0, "Semua", 0, 0)
        }

        fun listDefaultItem(): List<OptionFilter> {
            return listOf(defaultItem())
        }

        /**
         * A null name becomes an empty string through orEmpty, and each numeric field goes through
         * toIntOrZero.
         */
        fun fromEntity(entity: OptionFilterEntity): OptionFilter {
            return OptionFilter(
                id = entity.id.toIntOrZero(),
                name = entity.name.orEmpty(),
                parentId = entity.parentId.toIntOrZero(),
                bmId = entity.bmId.toIntOrZero()
            )
        }

        fun branchDummies(): List<OptionFilter> {
            return listOf(
                OptionFilter(0, "Semua", 0, 0),
                OptionFilter(1, "Kebumen", 1, 0),
                OptionFilter(2, "Jawa", 2, 0)
            )
        }

        fun areaDummies(): List<OptionFilter> {
            return listOf(
                OptionFilter(0, "Semua", 0, 0),
                OptionFilter(0, "Jawa Tengah", 1, 0)
            )
        }

        fun bpDummies(): List<OptionFilter> {
            return listOf(
                OptionFilter(0, "Semua", 0, 0),
                OptionFilter(1, "Budi Santoso", 1, 0),
                OptionFilter(2, "Siti Rahma", 2, 0)
            )
        }
    }

    /**
     * For example, id 5 gives [5] and id 0 gives null.
     */
    fun getIdOrNull(): List<Int>? = if (id == 0) null else listOf(id)

    fun getIdOrEmptyString() = if(id != 0) id.toString() else ""
}
