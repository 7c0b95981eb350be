/*
 * Declares observing a task's sections as LiveData and saving sections; reads yield UkValSections
 * while saves take SectionUkVal.
 */
package com.elnera.gradloan.domain.repositories

import androidx.lifecycle.LiveData

import com.elnera.ukval.data.local.entities.SectionUkVal
import com.elnera.ukval.domain.model.UkValSections

interface GradLoanUkValRepository {
    fun observeUkValSections(taskId: Int): LiveData<List<UkValSections>>
    suspend fun saveUkValSections(ukvalList: List<SectionUkVal>)
}
