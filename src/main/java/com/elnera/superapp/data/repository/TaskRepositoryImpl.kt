/*
 * Task repository serving both the internal and the public task interfaces. Most methods hand
 * their arguments straight to one of two DAOs or the local data source and return the result
 * unchanged. The remote API is used only by fetchTask and fetchRemoteTaskStatus. The two
 * disbursement builders combine one DAO row with a plafond total summed over the loans linked to
 * that loan's task ids. Only fetchTask turns exceptions into Either.Left; the other methods let
 * them propagate.
 */
package com.elnera.superapp.data.repository

import androidx.lifecycle.LiveData

import arrow.core.Either

import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseResponse
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapp.data.local.room.TaskDao
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapppublic.data.local.datasource.TaskLocalDataSource
import com.elnera.superapppublic.data.local.domain.LoanPlafond
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.local.room.TaskDaoPublic
import com.elnera.superapppublic.data.remote.apiservice.TaskKrakendApi
import com.elnera.superapppublic.domain.model.DisbursementInitial
import com.elnera.superapppublic.domain.model.DocumentMainInitialDomain
import com.elnera.superapppublic.domain.model.UkValHomeInitial
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Instrumented
class TaskRepositoryImpl(
	private val taskDao: TaskDao,
	private val taskDaoPublic: TaskDaoPublic,
	private val taskKrakendApi: TaskKrakendApi,
	private val loanRepository: LoanRepository,
	private val taskLocalDataSource: TaskLocalDataSource
) : TaskRepository,  TaskRepositoryPublic {

	override suspend fun updateTaskStatus(
		taskId: Int,
		taskStatus: TaskStatus,
	) = taskDao.updateTaskStatus(taskId, taskStatus)

	/**
	 * The reject cause is stored through the DAO's task-name update for the given task id.
	 */
	override suspend fun updateTaskRejectCause(
		taskId: Int,
		newName: String,
	) = this.taskDaoPublic.updateTaskName(taskId, newName)

	/**
	 * The code is written with the same description update that updateTaskRemark uses, so both
	 * methods write through one DAO call.
	 */
	override suspend fun updateTaskCode(taskId: Int, taskCode: String) =
		taskDaoPublic.updateTaskDescription(taskId, taskCode)

	override fun observeChangeSchedules(
		taskId: Int,
		date: String,
	): LiveData<List<ChangeSchedule>>? = taskDao.observeChangeSchedules(taskId, date)

	override suspend fun getTasksForUser(
		userId: Int,
		taskType: String,
	): Either<SuperAppFailure, List<Task>> {
		// A null result from the data source becomes an empty list, so this method always returns
		// Right.
		val result = taskLocalDataSource.getTasks(userId, taskType)
		return Either.Right(result.orEmpty())
	}

	override suspend fun getTaskByType(
		taskType: TaskType,
		taskId: Int,
	) = taskDao.getTaskByTypeAndId(taskType, taskId)

	override suspend fun getTaskLocation(taskId: Int) = taskDao.getTaskLocation(taskId)

	override suspend fun getTasksByType(type: TaskType) = taskDao.getTasksByType(type)

	override suspend fun updateTaskRemark(
		taskId: Int,
		remark: String?
	) = taskDaoPublic.updateTaskDescription(taskId, remark)

	/**
	 * The column is chosen by the caller and passed unchanged to the DAO together with the value.
	 */
	override suspend fun updateTaskResult(taskId: Int, columnName: String, result: String) {
		taskDao.updateTaskField(taskId, columnName, result)
	}

	override suspend fun saveTaskLocation(
		taskId: Int,
		scheduledLocation: LocationData,
		address: LocationData,
		locationName: String,
		isLocationInvalid: Boolean,
		locationInvalidReason: String
	) {
		taskDao.updateTaskLocationFlag(
			taskId,
			scheduledLocation,
			address,
			locationName,
			isLocationInvalid,
			locationInvalidReason
		)
	}

	override suspend fun deleteTasksByType(type: TaskType) {
		taskDaoPublic.deleteTasksByType(type)
	}

	override suspend fun getTasksByStatus(ownerId: Int, status: String) = taskDao.getTasksByOwner(ownerId, status)

	override suspend fun fetchTask(taskId: String): Either<SuperAppFailure, BaseDomain<Task>> = try {
		val resp = taskKrakendApi.takeoverTask(taskId)
		Either.Right((resp.handleResponse() as BaseResponse<Task>).toDomain())
	} catch (e: Exception) {
		Either.Left(e.toSuperAppFailure())
	}

	override suspend fun insertTask(t: Task): Long = taskDao.insert(t)

	override suspend fun deleteTaskById(taskId: Int) {
		taskDao.deleteTask(taskId)
	}

	/**
	 * The flow is cold, so the API call runs only when the flow is collected, once for each
	 * collection. Errors reach the collector because nothing here catches them.
	 */
	override suspend fun fetchRemoteTaskStatus(taskId: String) = flow {
		emit(taskKrakendApi.deleteDraftTask(taskId))
	}

	/**
	 * The loans are looked up before the row is checked, so a missing row still costs those
	 * queries and then yields null. A null plafond counts as zero: loans with plafonds 5, null and
	 * 3 give a total of 8.
	 */
	override suspend fun getDisbursementInitial(loanId: Int): DisbursementInitial? {
		val data = taskDao.getDisbursementWithoutLoan(loanId)
		val allTasks = taskDao.getTaskIdsForLoan(loanId)
		val loans = loanRepository.getLoansByIds(allTasks)
		var totalPlafond = 0
		loans.map { totalPlafond += it.plafond ?: 0 }
		data?.let{
			return DisbursementInitial(
				taskId = it.taskId,
				numberOfParticipants = it.numberOfParticipants,
				totalPlafond = totalPlafond,
				scheduledLocation = it.scheduledLocation,
				address = it.address,
			)
		}
		return null
	}

	override suspend fun getDocumentMainInitial(taskId: Int): DocumentMainInitialDomain?  {
		return taskDao.getDocumentMainInitial(taskId)
	}

	/**
	 * This uses the same DAO insert as insertTask and returns the Long that the DAO reports.
	 */
	override suspend fun updateTask(t: Task): Long = taskDao.insert(t)

	override suspend fun getTaskById(taskId: Int) = taskDaoPublic.getTaskById(taskId)

	/**
	 * This builds the same result as getDisbursementInitial but reads the row with a different DAO
	 * query and also copies groupName.
	 */
	suspend fun getDisbursementHomeGroupInitial(loanId: Int): DisbursementInitial? {
		val data = taskDao.findDisbursementWithoutLoan(loanId)
		val allTasks = taskDao.getTaskIdsForLoan(loanId)
		val loans = loanRepository.getLoansByIds(allTasks)
		var totalPlafond = 0
		loans.map { totalPlafond += it.plafond ?: 0 }
		data?.let{
			return DisbursementInitial(
				taskId = it.taskId,
				groupName = it.groupName,
				numberOfParticipants = it.numberOfParticipants,
				totalPlafond = totalPlafond,
				scheduledLocation = it.scheduledLocation,
				address = it.address,
			)
		}
		return null
	}

	/**
	 * A null count from the DAO is returned as 0.
	 */
	override suspend fun getTaskProgress(loanId: Int) = taskDao.getTaskCountForLoan(loanId) ?: 0

	override suspend fun searchTasks(userId: Int, column: String, value: String): List<Task> {
		return taskDao.getTasksByFilter(userId, column, value)
	}

	/**
	 * Only the first 10 characters reach the DAO, so "ABCDEFGHIJKL" is queried as "ABCDEFGHIJ". A
	 * null DAO result becomes an empty list.
	 */
	override suspend fun getLoanPlafonds(loanNumbers: String): List<LoanPlafond> =
		taskDao.getLoanPlafonds(loanNumbers.take(10)).orEmpty()

	override suspend fun getTaskNote(loanId: Int) = taskDaoPublic.getTaskName(loanId)

	override suspend fun saveTaskLocation(
		taskId: Int,
		addressData: LocationData,
		isLocationInvalid: Boolean
	) {
		taskDao.updateTaskLocation(taskId, addressData, isLocationInvalid)
	}

	override fun observeTaskCount(
		userId: Int,
		todayDate: String,
	): Either<SuperAppFailure, Flow<Int>> {
		// This always returns Right and wraps the data source's flow without collecting it.
		return Either.Right(taskLocalDataSource.observeTaskCount(userId, todayDate))
	}

	override suspend fun getUkValHomeInitial(id: Int): UkValHomeInitial? {
		return taskDao.getUkValHomeInitial(id)
	}

	override suspend fun getTaskPriority(loanId: Int) = taskDao.countTasksByAssignee(loanId)

	override suspend fun clearTasks() {
		taskDao.clearCompletedTasks()
	}

	/**
	 * The code is cut to its first 10 characters before the count, in the same way as
	 * getLoanPlafonds.
	 */
	override suspend fun getTaskIdByCode(code: String) = taskDao.countTasksByName(code.take(10))
}
