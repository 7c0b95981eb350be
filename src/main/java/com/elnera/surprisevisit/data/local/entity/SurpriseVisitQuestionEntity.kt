/*
 * Room row holding the surprise-visit question form for one TaskType, which is the primary key, so
 * each type has at most one row.
 */
package com.elnera.surprisevisit.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.data.local.enums.TaskType
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class SurpriseVisitQuestionEntity(
    @PrimaryKey
    val taskType: TaskType,
    var form: List<SurpriseVisitQuestion>
) {
    /**
     * Sections keep their stored order.
     */
    fun toDomain(): FormVisitQuestionDomain = FormVisitQuestionDomain(
        type = taskType,
        form = form.map { it.toDomain() }
    )
}
