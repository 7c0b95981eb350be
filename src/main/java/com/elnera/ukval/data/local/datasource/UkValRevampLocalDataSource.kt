/*
 * Declares the local storage contract for tasks, their detail records, quizzes and sections.
 * Methods that return Flow are plain functions that hand back a stream for the caller to collect.
 * The suspend methods are one-shot reads or writes that must be called from a coroutine. Most
 * writes are keyed by an id the caller must already hold, such as homeId, fppmId, trId or
 * sectionId, and they return nothing to confirm the change.
 */
package com.elnera.ukval.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukpublic.domain.model.FormTR
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.data.local.entities.UkValQuizEntity
import com.elnera.ukval.data.local.entities.UkValRevampEntity
import com.elnera.ukval.data.local.model.DetailUkValModel
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.enums.ValidationStatus
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.model.UkValFppmRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.model.UkValSections
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import kotlinx.coroutines.flow.Flow

/**
 * insertRevamp and getLivePhotoFile are the only members declared without suspend that do not
 * return a Flow, so they run on the caller's thread.
 */
@Instrumented
interface UkValRevampLocalDataSource {
    fun observeTasks(revampId: Int): Flow<List<TaskModel>>
    fun observeTasksByFilter(start: String, assign: String?, latest: Int?, listStatus: List<TaskStatus>): Flow<List<TaskModel>>
    fun observeTasksByStatus(start: String, latest: Int?, listStatus: List<TaskStatus>): Flow<List<TaskModel>>
    /**
     * The status is nullable, so callers must handle the case where no TaskStatus comes back for
     * taskId.
     */
    suspend fun getTaskStatus(taskId: Int): TaskStatus?
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)
    fun observeTaskHistory(ukvalId: Int): Flow<List<TaskModel>>
    suspend fun getUkVal(ukvalId: Int): UkValDomainRevamp?
    fun insertRevamp(ukValidation: UkValRevampEntity)
    suspend fun updateName(revampId: Int, name: String)
    suspend fun updateText(taskId: Int, text: String)
    /**
     * Unlike observeCheckIn, this stream's element type is non-null.
     */
    fun observeHome(ukvalId: Int): Flow<UkValHomeRevamp>
    suspend fun saveLocation(homeId: Int, location: LocationData)
    suspend fun updateFlag(ukvalId: Int, value: Boolean)
    suspend fun updateFormUkVal(homeId: Int, homeValue: Boolean, ukFormFilled: Boolean)
    suspend fun updateTimestamp(homeId: Int, value: String?)
    suspend fun updateDetail(homeId: Int, timestamp: String?)
    suspend fun updateSubmitted(homeId: Int, value: Boolean)
    /**
     * These counts are nullable Int, so callers must treat null as a separate case from zero.
     */
    suspend fun getCountByName(homeId: Int, name: String): Int?
    suspend fun getCountByText(homeId: Int, name: String): Int?
    fun observeCheckIn(fppmId: Int): Flow<UkValCheckInRevamp?>
    suspend fun updateNote(fppmId: Int, note: String)
    suspend fun updateLocationType(fppmId: Int, locationType: UkValLocationType)
    suspend fun saveFppm(fppmId: Int, fppmReference: FormFPPM)
    suspend fun saveCheckInLocation(fppmId: Int, locationData: LocationData)
    fun observeFppm(fppmId: Int): Flow<UkValFppmRevamp>
    suspend fun updateReference(fppmId: Int, value: String)
    suspend fun updateBoolean(trId: Int, value: Boolean)
    suspend fun updateTrForm(trId: Int, formTR: FormTR)
    suspend fun insertQuizzes(quiz: List<UkValQuizEntity>)
    fun observeQuizzes(): Flow<List<UkValQuizEntity>>
    suspend fun updateQuizFlags(quizId: Int, isCompleted: Boolean, isCorrect: Boolean)
    suspend fun updateStatus(sectionId: String, status: ValidationStatus)
    suspend fun deleteAll()
    suspend fun getDetail(ukvalId: Int): DetailUkValModel?
    fun observeSections(ukvalId: Int): Flow<List<UkValSections>>
    suspend fun updateSectionFlag(sectionId: Int, isCompleted: Boolean)
    suspend fun updateCompleted(sectionId: Int, isCompleted: Boolean)
    suspend fun insertSections(sections: List<SectionUkVal>)
    /**
     * Looks up a file from a file name and a directory path; the nullable result must be checked
     * before use.
     */
    fun getLivePhotoFile(fileName: String, dirPath: String): File?
}
