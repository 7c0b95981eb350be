/*
 * Applies up to two updates to one group, assigning a ketua and then setting a schedule, by
 * calling the two use cases in turn. It merges their outcomes into one Either.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.PostKetuaMajelis
import com.elnera.borrowerGroup.domain.model.UpdateScheduleGroup
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

class PostScheduleModeratorGroupUseCase(
    private val postKetuaGroupUseCase: PostKetuaGroupUseCase,
    private val postScheduleGroup: PostScheduleGroupUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<PostScheduleModeratorGroupUseCaseParam, BaseDomain?>(dispatcher) {
    override suspend fun execute(param: PostScheduleModeratorGroupUseCaseParam): Either<SuperAppFailure, BaseDomain?> {
        // Each step is skipped (treated as success) when its input is missing
        val postKetuaMajelis = if(param.borrowerId != 0  ){
            val ketuaMajelis = PostKetuaMajelis(
                param.groupId,
                param.borrowerId
            )

            postKetuaGroupUseCase.invoke(ketuaMajelis)
        }else Either.Right(null)

        // This runs even when the ketua call failed, so the schedule may be saved while the
        // overall result is still Left.
        val postSchedule = if(param.scheduleDay.isNotEmpty() && param.scheduleTime.isNotEmpty()){
            val scheduleGroup = UpdateScheduleGroup(
                groupId = param.groupId,
                scheduleDay = param.scheduleDay,
                scheduleTime = param.scheduleTime
            )
            postScheduleGroup.invoke(scheduleGroup)
        }else Either.Right(null)


        // Right(null) is returned only when both steps succeeded or were skipped.
        if(postKetuaMajelis.isRight() && postSchedule.isRight()){
            return Either.Right(null)
        }else{
            return Either.Left(
                SuperAppFailure(
                    message = postKetuaMajelis.swap().orNull()?.message ?: postSchedule.swap().orNull()?.message ?: "Terjadi kesalahan, silakan coba beberapa saat lagi"
                ))
        }
    }
}
