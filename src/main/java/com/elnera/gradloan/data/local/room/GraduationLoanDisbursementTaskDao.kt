/*
 * Room DAO for the graduation loan disbursement task table. It offers a blocking lookup of the
 * whole task, a Flow of the name, location and address for display, and an update that rewrites
 * the scheduled location and address together.
 */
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
     * Not a suspend function, so it runs on the calling thread. It returns null when no task has
     * this id.
     */
    @Query("SELECT * FROM GraduationLoanDisbursementTask WHERE taskId = :taskId ")
    fun getTaskById(taskId: Int): GraduationLoanDisbursementTask?

    @Query("SELECT fullName, scheduledLocation, address FROM GraduationLoanDisbursementTask WHERE taskId = :taskId ")
    fun observeTaskLocation(taskId: Int): Flow<GraduationLoanDisbursementTaskLocation?>

    /**
     * LocationData needs a registered type converter, and both columns change in one statement.
     */
    @Query("UPDATE GraduationLoanDisbursementTask SET scheduledLocation = :location, address = :address WHERE taskId = :taskId ")
    fun updateLocation(taskId: Int, location: LocationData, address: String)
}
