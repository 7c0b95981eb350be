/*
 * Stores and observes UkVal sections for a task through one DAO. Saving inserts the whole list in
 * a single suspend call, and observing wraps the DAO's stream as LiveData.
 */
package com.elnera.gradloan.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.elnera.gradloan.domain.repositories.GradLoanUkValRepository
import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.data.local.room.SectionUkValDao
import com.elnera.ukval.domain.model.UkValSections
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GradLoanUkValRepositoryImpl constructor(private val sectionUkValDao: SectionUkValDao) :
    GradLoanUkValRepository {
    override suspend fun saveUkValSections(sectionUkValSections: List<SectionUkVal>) {
        sectionUkValDao.suspendInsertAll(sectionUkValSections)
    }

    override fun observeUkValSections(taskId: Int): LiveData<List<UkValSections>> {
        val observableList = sectionUkValDao.getSections(taskId)
        // asLiveData collects the stream only while the LiveData has active observers, so the
        // query runs with the observer lifecycle and not when this method is called.
        return observableList.asLiveData()
    }
}
