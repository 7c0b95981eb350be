/*
 * Clears every row of t04_customer, with other writes inherited from BaseDao; clearCustomers is
 * not suspend, so it blocks its calling thread.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.CustomerEntity

@Dao
interface CustomerDao : BaseDao<CustomerEntity> {

    @Query("DELETE FROM t04_customer")
    fun clearCustomers() : Unit
}
