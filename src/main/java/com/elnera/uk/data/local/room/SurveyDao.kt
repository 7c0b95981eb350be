/*
 * Room queries on the Survey table beyond BaseDao<Survey>: lookups by id, uuid or task, deletes,
 * and single-row rewrites of a survey's id or its SPPJ fields. The two @Transaction methods loop a
 * batch through those single-row UPDATEs inside one transaction. Lookups that find nothing return
 * null.
 */
package com.elnera.uk.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.uk.data.local.model.SurveyFPPMUpdate
import com.elnera.uk.data.local.model.SurveyIdUpdate
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Survey rows; SurveyDao_Impl holds the generated code for each query.
 */
@Dao
@Instrumented
interface SurveyDao : BaseDao<Survey> {

    @Query("SELECT * FROM Survey WHERE id = :id")
    suspend fun getSurveyById(id: Int): Survey?

    @Query("SELECT * FROM Survey WHERE uuid = :uuid")
    suspend fun getSurveyByUuid(uuid: String): Survey?

    @Query("DELETE FROM Survey WHERE id = :id")
    suspend fun deleteById(id: Int)

    /**
     * Only Survey.id changes here. The join in getSurveyForTaskByTargetId matches task.targetId
     * against this id, so it finds the survey under newId only if the task row is changed as well.
     */
    @Query("UPDATE Survey SET id = :newId, isUseServerSurveyId = :isUseServerSurveyId, updatedAt = :updatedAt WHERE id = :oldId")
    suspend fun updateSurveyIdById(oldId: Int, newId: Int, isUseServerSurveyId: Boolean, updatedAt: String)

    @Query("UPDATE Survey SET id = :newId, isUseServerSurveyId = :isUseServerSurveyId, updatedAt = :updatedAt WHERE uuid = :uuid")
    suspend fun updateSurveyIdByUuid(uuid: String, newId: Int, isUseServerSurveyId: Boolean, updatedAt: String)

    @Query("UPDATE Survey SET isSppjSigned = :isSppjSigned, sppjUrl = :sppjUrl WHERE id = :id")
    suspend fun updateSppjSigned(id: Int, isSppjSigned: Boolean, sppjUrl: String)

    /**
     * Keeps only the listed ids; for example, ids [3, 7] leaves rows 3 and 7. In SQLite an empty
     * IN () list excludes nothing, so an empty ids list deletes every row.
     */
    @Query("DELETE FROM Survey WHERE id NOT IN (:ids)")
    suspend fun deleteSurveysNotIn(ids: List<Int>)

    @Query("DELETE FROM Survey")
    suspend fun deleteAllSurveys()

    /**
     * Returns null when the task is missing or its targetId matches no survey.
     * getSurveyForTaskByUuid below does the same match on uuid instead.
     */
    @Query("SELECT s.* FROM task t INNER JOIN survey s ON t.targetId = s.id WHERE t.id = :taskId")
    suspend fun getSurveyForTaskByTargetId(taskId: Int): Survey?

    @Query("SELECT raw FROM Survey WHERE id = :id")
    suspend fun getRawById(id: Int): JsonObject?

    @Query("SELECT s.* FROM task t INNER JOIN survey s ON t.uuid = s.uuid WHERE t.id = :taskId")
    suspend fun getSurveyForTaskByUuid(taskId: Int): Survey?

    @Query("SELECT * FROM Survey WHERE uuid IN (:uuids)")
    suspend fun getSurveysByUuids(uuids: List<String>): List<Survey>

    /** Each server id replaces the local one of the survey with that uuid, all in one transaction. */
    @Transaction
    suspend fun updateSurveyIds(updates: List<SurveyIdUpdate>) {
        // If a uuid appears twice, the later entry overwrites the earlier one; an empty list
        // changes nothing.
        updates.forEach { updateSurveyIdByUuid(it.uuid, it.newId, it.isUseServerSurveyId, it.updatedAt) }
    }

    /** Each FPPM flag and URL is stored as the survey's SPPJ state, all in one transaction. */
    @Transaction
    suspend fun updateSurveysFppm(updates: List<SurveyFPPMUpdate>) {
        updates.forEach { updateSppjSigned(it.id, it.isFppmSigned, it.fppmUrl) }
    }
}
