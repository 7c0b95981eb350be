/*
 * Implements FilterLocalDataSource over OptionFilterDao and adds only two small conversions: a row
 * count becomes a Boolean, and a filter type becomes its string form for the lookup.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.OptionFilterEntity
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.elnera.superapppublic.data.local.room.OptionFilterDao

class FilterLocalDataSourceImpl(
    private val optionFilterDao: OptionFilterDao
): FilterLocalDataSource {
    override fun insertOptionFilters(data: List<OptionFilterEntity>) {
        optionFilterDao.insertAll(data)
    }

    override fun hasOptionFilters(): Boolean {
        // True for any count other than zero.
        return optionFilterDao.getCount() != 0
    }

    override suspend fun getOptionFiltersByType(type: OptionFilterType): List<OptionFilterEntity>? {
        // The DAO is queried with whatever type.toString() returns, so changing that text changes
        // which stored rows match.
        return optionFilterDao.getOptionFiltersByName(type.toString())
    }

    override suspend fun clearOptionFilters() {
        optionFilterDao.deleteAll()
    }
}
