/*
 * Loads and saves withdrawals on the view model scope, delegating storage to the withdrawal
 * repository and task data to the task repository. Saving reads the task and a count from the misc
 * repository. It then sets the withdrawal's scheduled location and location-match flag. On the IO
 * dispatcher it copies those onto the task, updates the task and saves the withdrawal.
 */
package com.elnera.tarikdana.ui.main

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toLocation
import com.elnera.common.helper.LocationHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.repositories.WithdrawalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithdrawalVm(
    private val repository: WithdrawalRepository,
    private val taskRepository: TaskRepositoryPublic,
    private val miscRepository: MiscRepositoryPublic,
    userManagerPreferences: UserManagerPreferences,
) : BaseViewModel() {
    private val userId = userManagerPreferences.getUserId()

    fun loadWithdrawal(taskId: Int) {
        viewModelScope.launch {
            // Both calls run in order in one coroutine, so the detail load starts only after
            // reservationWithdrawal returns.
            repository.reservationWithdrawal(taskId)
            repository.loadDetailWithdrawal(taskId)
        }
    }


    fun saveWithdrawal(withdrawal: Withdrawal){
        viewModelScope.launch {
            val task = taskRepository.getTaskById(withdrawal.taskId)
            // This count is passed below as the radius allowed between the scheduled and actual
            // location; when it is null, 0 is passed.
            val locationValidationValue = miscRepository.getCount()

            // When no task is found, the withdrawal keeps the scheduled location and match flag it
            // arrived with and is still saved below.
            if (task != null) {
                // Without a scheduled location on the task, the actual location is used as the scheduled one
                if (task.scheduledLocation == null) withdrawal.scheduledLocation = withdrawal.actualLocation
                else withdrawal.scheduledLocation = task.scheduledLocation ?: LocationData(0.0, 0.0)
                withdrawal.isLocationMatched = LocationHelper.isWithinRadius(
                    withdrawal.scheduledLocation.toLocation(),
                    withdrawal.actualLocation.toLocation(),
                    locationValidationValue ?: 0
                )
            }

            // This runs after the match has been computed, so the task gets the same actual
            // location and flag as the withdrawal.
            withContext(Dispatchers.IO){
                if (task != null) {
                    task.apply {
                        actualLocation = withdrawal.actualLocation
                        isLocationMatched = withdrawal.isLocationMatched
                    }
                    taskRepository.updateTask(task)
                }
                // Runs whether or not the task was found.
                repository.saveWithdrawal(withdrawal)
            }
        }
    }

}
