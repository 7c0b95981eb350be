/*
 * Merges one pic-info entry into the picInfo list stored on a Firestore task. It reads the current
 * task from the local cache and either replaces the entries matching the new entry's picNumber or
 * appends the new entry. It then saves the whole resulting list back through saveTask, so the read
 * must come before the write.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiPicInfo
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSosialisasiPicInfoFirestoreUseCase(
    private val repository: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSosialisasiPicInfoFirestoreUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdateSosialisasiPicInfoFirestoreUseCaseParam): Either<SuperAppFailure, Unit?> {

        // Source.CACHE reads only locally held data. A null task or a null picInfo both lead to an
        // empty starting list.
        val taskFirebase  = repository.fetchTaskFirestore(param.documentId,Source.CACHE)


        val oldData = taskFirebase?.payload?.picInfo ?: listOf()

        // Appending is the default result and stays in place when no old entry matches.
        var finalData :List<PayloadSosialisasiPicInfo>? = oldData + param.payloadSosialisasiPicInfo

        // replace the entry with the same pic number, otherwise the new one is appended
        if(oldData.find { it.picNumber==param.payloadSosialisasiPicInfo.picNumber } != null)
        {
            // Matching entries keep their positions, and every one sharing the number is replaced.
            // For example, old [1,2] with a new pic 2 gives [1,new2], while a new pic 3 gives
            // [1,2,3].
            finalData = oldData.map {
                if(it.picNumber == param.payloadSosialisasiPicInfo.picNumber)
                {
                    param.payloadSosialisasiPicInfo
                }else it
            }
        }


        // The payload carries the full merged list rather than just the new entry.
        repository.saveTask(
            TaskFirestore<PayloadSosialisasi, JsonObject>(
                documentId = param.documentId,
                payload = PayloadSosialisasi(
                    picInfo = finalData
                )
            )
        )
        return Either.Right(null)
    }

}
