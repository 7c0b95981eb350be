/*
 * Room access to Miscellaneous rows using only the operations inherited from BaseDao.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.Miscellaneous
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface MiscDao : BaseDao<Miscellaneous>
