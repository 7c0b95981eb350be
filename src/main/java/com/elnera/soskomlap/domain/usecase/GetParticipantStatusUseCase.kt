package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Mengamati status setiap peserta dalam tugas tertentu.
 *
 * Menggunakan [SoskomlapRepository.observeParticipantChecks] untuk mendapatkan Flow status peserta.
 *
 * @param repository Repository SOSKOMLAP.
 * @param dispatcher Dispatcher coroutine.
 */
@Deprecated("Can be removed after migrate to Room")
@Instrumented
class GetParticipantStatusUseCase(
  private val repository: SoskomlapRepository,
  private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetParticipantStatusUseCaseParam, Flow<List<Boolean>?>>(dispatcher) {
  /**
   * Fungsi inti yang melakukan pengambilan Flow dari repositori.
   *
   * @return Mengembalikan Either.Right yang berisi Flow<List<Boolean>?> dengan status setiap peserta.
   */
  override fun execute(param: GetParticipantStatusUseCaseParam): Either<SuperAppFailure, Flow<List<Boolean>?>> {
    // This method never returns Left. flowOn runs the repository flow's upstream work on
    // dispatcher, while the caller still collects on its own context.
    return Either.Right(repository.observeParticipantChecks(param.taskId).flowOn(dispatcher))
  }
}
