/*
 * Returns observable schedule changes for the current user without suspending. execute reads the
 * user id from the user repository and then asks the task repository to observe change schedules
 * for that user and the string parameter. It wraps the resulting LiveData, which may be null, in a
 * Right.
 */
package com.elnera.superapppublic.domain.usecase

import androidx.lifecycle.LiveData
import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.data.local.model.ChangeSchedule
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetTaskScheduleByDateUseCase(
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val useRepositoryPublic: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<String, LiveData<List<ChangeSchedule>>?>(dispatcher) {

    override fun execute(param: String): Either<SuperAppFailure, LiveData<List<ChangeSchedule>>?> {
        // The user id is read once per call, so the returned LiveData stays bound to whichever
        // user id was current when execute ran.
        val userId = useRepositoryPublic.getUserId()
        val data = taskRepositoryPublic.observeChangeSchedules(userId, param)
        return data.right()
    }
}
