/*
 * Implements survey storage as a thin pass-through to SurveyDao, making one DAO call per method
 * with arguments and results unchanged.
 */
package com.elnera.uk.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.uk.data.local.room.SurveyDao
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SurveyLocalDataSourceImpl(private val surveyDao: SurveyDao) : SurveyLocalDataSource {
    override suspend fun getSurveyById(id: Int): Survey? {
        return surveyDao.getSurveyById(id)
    }

    /**
     * The id goes to getSurveyForTaskByUuid, while getSurveyByTaskId below uses
     * getSurveyForTaskByTargetId, so the two int lookups run different DAO queries.
     */
    override suspend fun getSurveyByUkId(id: Int): Survey? {
        return surveyDao.getSurveyForTaskByUuid(id)
    }

    override suspend fun getSurveyByTaskId(id: Int): Survey? {
        return surveyDao.getSurveyForTaskByTargetId(id)
    }

    /**
     * This is the only non-suspending method here, so the DAO insert runs on whatever thread calls
     * it and its Long result is returned directly.
     */
    override fun insertSurvey(survey: Survey): Long {
        return surveyDao.insert(survey)
    }

    override suspend fun updateSurvey(task: Survey) {
        surveyDao.update(task)
    }

    override suspend fun getSurveyJson(id: Int): JsonObject? {
        return surveyDao.getRawById(id)
    }

    override suspend fun clearSurveys() {
        surveyDao.deleteAllSurveys()
    }

}
