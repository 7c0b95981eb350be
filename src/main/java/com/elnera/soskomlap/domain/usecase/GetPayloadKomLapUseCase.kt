package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.model.PayloadWithPicInfo
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Mengamati detail payload KomLap berdasarkan parameter yang diberikan.
 *
 * Menggunakan [KomLapRepository.observePayload] dengan sumber [ListenSource.CACHE].
 *
 * @param repository Repositori KomLap.
 * @param dispatcher Dispatcher coroutine.
 */
@Instrumented
class GetPayloadKomLapUseCase(
  private val repository: KomLapRepository,
  dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<String, PayloadWithPicInfo?>(dispatcher) {

  /**
   * Mengembalikan Flow yang memancarkan payload KomLap (gabungan Payload + PicInfo) secara berkelanjutan.
   *
   * @param param Identitas payload yang diamati.
   * @return Flow<Either<SuperAppFailure, PayloadWithPicInfo?>>
   */
  override fun execute(param: String): Flow<Either<SuperAppFailure, PayloadWithPicInfo?>> {
    // ListenSource.CACHE listens to the local Firestore cache only, so this flow gets no server
    // updates. Every emission is wrapped as Right, and this method never maps an error to Left.
    return repository.observePayload(param, ListenSource.CACHE)
      .map { payload ->
        Either.Right(payload)
      }
  }

}
