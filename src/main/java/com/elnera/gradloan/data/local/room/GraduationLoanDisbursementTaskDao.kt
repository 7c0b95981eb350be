package com.elnera.gradloan.data.local.room

import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
@Dao
interface GraduationLoanDisbursementTaskDao : BaseDao<GraduationLoanDisbursementTask> {

    /**
     * Blocking call that returns null when the task is missing.
     */
    @Query("SELECT * FROM gl_disbursement_task WHERE id = :taskId")
    fun getTask(taskId: Int): GraduationLoanDisbursementTask?

    @Query("SELECT task_latitude as latitude, task_longitude as longitude, add_info as addInfo FROM gl_disbursement_task WHERE id = :taskId")
    fun observeTaskLocation(taskId: Int): Flow<GraduationLoanDisbursementTaskLocation?>

    /**
     * LocationData needs a Room type converter for this column. Without one, the DAO does not
     * compile.
     */
    @Query("UPDATE gl_disbursement_task SET task_location = :location, add_info = :addInfo WHERE id = :taskId")
    fun updateTaskLocation(taskId: Int, location: LocationData, addInfo: String)
}
