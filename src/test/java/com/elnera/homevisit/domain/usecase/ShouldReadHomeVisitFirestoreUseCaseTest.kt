/*
 * Checks ShouldReadHomeVisitFirestoreUseCase through proxies over plain maps: sessions holds the
 * remembered flag per id, and taskDocs and scheduleDocs hold documents under the id as a string.
 * For an id with no remembered flag, a task document wins over a schedule document; the use case
 * then stores false for a task or true for a schedule, and stores nothing when neither exists.
 * Once an id is remembered, the flag alone picks the source. In these cases, a task's Boolean
 * follows isReportingOverride and a schedule's follows isPaymentFeatureEnabled, and with both off
 * the result is NONE.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Where a home visit's check-in and payment are read and written: the task document, the schedule
 * plan document, or the local database. The answer is remembered in the local session table.
 */
class ShouldReadHomeVisitFirestoreUseCaseTest {

    /**
     * Forwards each call's method name and arguments to answer. args is null for methods with no
     * parameters, so it is replaced with an empty array.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val sessions = HashMap<Int, Boolean>()
    private val repository = answering<HomeVisitRepository> { name, args ->
        when (name) {
            "hasHomeVisit" -> sessions[args[0] as Int]
            "updateVisitStatus" -> sessions.put(args[0] as Int, args[1] as Boolean).let { Unit }
            else -> throw AssertionError("not reached: $name")
        }
    }
    private val taskDocs = HashMap<String, TaskFirestore<*, *>>()
    private val scheduleDocs = HashMap<String, SchedulePlanFirestore<*>>()
    private val firestore = answering<HomeVisitRepositoryV2> { name, args ->
        when (name) {
            "getTaskById" -> taskDocs[args[0]]
            "getSchedule" -> scheduleDocs[args[0]]
            else -> throw AssertionError("not reached: $name")
        }
    }

    /**
     * Each call builds a new use case with fixed flags over the same sessions map, so what one
     * instance stores is seen by the next.
     */
    private fun useCase(reporting: Boolean, payment: Boolean) = ShouldReadHomeVisitFirestoreUseCase(
        repository, firestore,
        answering<ConfigManager> { name, _ ->
            when (name) {
                "isReportingOverride" -> reporting
                "isPaymentFeatureEnabled" -> payment
                else -> throw AssertionError("not reached: $name")
            }
        },
        Dispatchers.Unconfined
    )

    /**
     * Runs invoke under runBlocking and unwraps the Result, giving null on failure.
     */
    private fun ShouldReadHomeVisitFirestoreUseCase.of(id: Int) = runBlocking { invoke(id).getOrNull() }

    @Test
    fun aDocumentFoundIsRememberedTasksWinOverSchedulesAndNothingFoundIsNotStored() {
        taskDocs["7"] = TaskFirestore<Any, Any>(id = 7)
        scheduleDocs["7"] = SchedulePlanFirestore<Any>(id = 7)
        scheduleDocs["8"] = SchedulePlanFirestore<Any>(id = 8)
        val both = useCase(reporting = true, payment = true)

        assertEquals(true to HomeVisitSource.TASK, both.of(7))
        assertEquals(true to HomeVisitSource.SCHEDULE, both.of(8))
        assertEquals(false to HomeVisitSource.NONE, both.of(9))
        // Id 9 found no document, so only 7 (task, false) and 8 (schedule, true) were stored.
        assertEquals(mapOf(7 to false, 8 to true), sessions)

        // Once remembered, the documents are not read again; the flag of that source decides.
        taskDocs.clear()
        scheduleDocs.clear()
        assertEquals(false to HomeVisitSource.SCHEDULE, useCase(reporting = true, payment = false).of(8))
        assertEquals(true to HomeVisitSource.TASK, useCase(reporting = true, payment = false).of(7))
    }

    @Test
    fun withBothFeaturesOffEverythingStaysLocal() {
        sessions[7] = false
        // Even a remembered task resolves to NONE when both flags are off.
        assertEquals(false to HomeVisitSource.NONE, useCase(reporting = false, payment = false).of(7))
    }
}
