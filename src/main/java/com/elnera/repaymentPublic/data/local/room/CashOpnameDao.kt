/*
 * Room DAO for CashOpname entities, adding nothing beyond what BaseDao declares.
 */
package com.elnera.repaymentPublic.data.local.room

import androidx.room.Dao
import com.elnera.common.base.BaseDao
import com.elnera.repaymentPublic.data.local.entity.CashOpname

@Dao
interface CashOpnameDao : BaseDao<CashOpname> {

}
