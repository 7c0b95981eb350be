/*
 * Declares local storage for a Uk record, its sections and tasks, and the surveys tied to them.
 * One-shot reads and writes are suspend functions, while the observe methods return Flows of task
 * lists, Uk details or a Uk with its sections, which callers collect for ongoing updates. Many
 * methods address a Uk by its string code; the detail, survey-id and task-by-id calls use an int
 * id instead.
 */
package com.elnera.uk.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.uk.data.local.entities.SectionUk
import com.elnera.uk.data.local.entities.UkWithSection
import com.elnera.uk.data.local.model.UkDetailDataModel
import com.elnera.ukpublic.data.local.entities.Uk
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface UkLocalDataSource {
    suspend fun insertTask(task: Task): Long
    suspend fun updateTask(task: Task)
    suspend fun updateTaskStatus(taskId: String, status: TaskStatus)
    suspend fun getTaskStatus(surveyId: Int): TaskStatus?
    suspend fun getUkJson(ukCode: String): JsonObject?
    fun observeTasks(
        ukCode: String,
        sectionId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>>
    fun observeTasksBySection(sectionId: Int): Flow<List<TaskModel>>
    /**
     * Adds a search string and an optional survey type to the section and status filters that
     * observeTasks takes; both sectionId and surveyType may be null.
     */
    fun observeFilteredTasks(
        search: String,
        surveyType: String?,
        sectionId: Int?,
        statuses: List<TaskStatus>
    ): Flow<List<TaskModel>>
    suspend fun updateUk(uk: Uk)
    suspend fun saveUkJson(ukCode: String, ukJson: JsonObject)
    suspend fun saveSurvey(surveyEntity: Survey)
    suspend fun insertSurveyRecord(surveyEntity: Survey):Long
    suspend fun updateActualDateTimeAndLocation(
        ukCode: String,
        locationData: LocationData,
        fieldName: String
    )

    /**
     * This is not a suspend function, so building the key needs no coroutine; it produces one
     * string from a Uk code, a key and a section id.
     */
    fun buildTaskKey(ukCode: String, key: String, sectionId: Int): String
    /**
     * Unlike setUkCompleted, the submitted flag accepts null.
     */
    suspend fun setUkSubmitted(ukCode: String, status: Boolean?)
    suspend fun setUkCompleted(ukCode: String, status: Boolean)
    suspend fun updateTaskCompletion(ukCode: String, taskId: String, status: Boolean)
    suspend fun insertSections(sections: List<SectionUk>)
    suspend fun updateSurveyId(ukId: Int, sectionId: Int, isCompleted: Boolean)
    fun observeUkDetail(ukId: Int): Flow<UkDetailDataModel?>
    fun observeUkWithSection(ukCode: String): Flow<UkWithSection?>
    fun observeTasksByUkId(ukId: Int): Flow<List<TaskModel>>
    suspend fun getUkByCode(ukCode: String): Uk?
    fun getUkCodes(): List<String>
    suspend fun isUkSynced(ukCode: String): Boolean
    suspend fun saveUk(uk: Uk)
    suspend fun deleteUkBySurveyId(id: Int)
}
