/*
 * Reads a home visit task result from Firestore by its string task id, using only the local
 * Firestore cache.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.domain.model.toHomeVisitTaskResult
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.google.gson.JsonObject
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetHomeVisitTaskResultFirestoreUseCase(
    private val repo: HomeVisitRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<String, HomeVisitTaskResult>(dispatcher) {

    override suspend fun execute(input: String): Either<SuperAppFailure, HomeVisitTaskResult> {
        // A task missing from the cache comes back null and is still passed to
        // toHomeVisitTaskResult. The use case therefore returns Right instead of a failure, and
        // the handling of null is left to that extension.
        val task: TaskFirestore<HomeVisitPayload, JsonObject>? = repo.getTaskById(input, Source.CACHE)
        return task.toHomeVisitTaskResult().right()
    }
}
