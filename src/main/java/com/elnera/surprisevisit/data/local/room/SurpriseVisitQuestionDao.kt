/*
 * Emits the question set for one survey type from surprise_visit_question.
 */
package com.elnera.surprisevisit.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.data.local.enums.TaskType
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SurpriseVisitQuestionDao : BaseDao<SurpriseVisitQuestionEntity> {

    /**
     * Only one row comes back even if several share a surveyType, and null while none does.
     */
    @Query("SELECT * FROM surprise_visit_question WHERE surveyType = :type LIMIT 1")
    fun observeByType(type: TaskType): Flow<SurpriseVisitQuestionEntity?>
}
