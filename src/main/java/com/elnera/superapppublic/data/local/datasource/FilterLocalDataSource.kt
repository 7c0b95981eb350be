/*
 * Contract for locally stored option filters: bulk insert, an existence check, lookup by
 * OptionFilterType, and clearing. Insert and the check are plain blocking calls, unlike the
 * suspending lookup and clear.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.OptionFilterEntity
import com.elnera.superapppublic.data.local.enums.OptionFilterType

interface FilterLocalDataSource {
    fun insertOptionFilters(data: List<OptionFilterEntity>)
    fun hasOptionFilters(): Boolean
    suspend fun getOptionFiltersByType(type: OptionFilterType): List<OptionFilterEntity>?
    suspend fun clearOptionFilters()
}
