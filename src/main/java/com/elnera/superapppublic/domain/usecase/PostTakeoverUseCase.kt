/*
 * Fetches a task by its id string, replaces the locally stored task and its participants with the
 * fetched copy, and reports the outcome on the bus as a PostResponseEvent. On a fetch failure it
 * logs the message, posts a failed event and returns the failure as Left. On success it posts a
 * success event carrying the response message and returns Right(null).
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.bus.PostResponseEvent
import com.elnera.superapppublic.data.repository.ParticipantRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Instrumented
class PostTakeoverUseCase(
    private val taskRepository: TaskRepositoryPublic,
    private val participantRepository: ParticipantRepositoryPublic,
    private val nyBusWrapper: NYBusWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, Nothing?>(dispatcher) {

    override suspend fun execute(param: String): Either<SuperAppFailure, Nothing?> {
        taskRepository.fetchTask(param).mapLeft {
            Timber.tag("Post Takeover").e(it.message)
            nyBusWrapper.getBus().post(PostResponseEvent(false, it.message))
            it
        }.map { task ->
            // clear the stored participants and task before saving the fetched one
            participantRepository.deleteParticipant(param.toSafeInt())
            taskRepository.deleteTaskById(param.toSafeInt())
            // insert updated task to db
            val taskEntity = task.data?.toDomain()?.toEntity()
            // If the response has no data, the old task and participants have already been
            // deleted, nothing is inserted, and a success event is still posted.
            if (taskEntity != null) {
                taskRepository.updateTask(taskEntity)
                taskEntity.participants?.let { participants ->
                    participantRepository.saveParticipants(participants)
                }
            }

            nyBusWrapper.getBus().post(
                PostResponseEvent(
                    true,
                    task.message
                )
            )
        }.mapLeft {
            // This mapLeft returns early from execute, so a fetch failure becomes Left only after
            // the failed event has been posted.
            return Either.Left(it)
        }
        return Either.Right(null)
    }
}
