/*
 * Caches a signature bitmap under a name built from the FPPM type and task id, then records that
 * name as the MITRA or PJ signature file path. When the journey tracking override is on and the
 * document id is non-empty, the path goes into a V2 Firestore task payload and the result is
 * Right(0). Otherwise the revamp repository saves the path against the task id, and the
 * repository's own result is returned.
 */
package com.elnera.ukval.domain.usecase

import android.app.Application
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

class SaveDigisignFppmUseCase(
    private val bitmapHelperWrapper: BitmapHelperWrapper,
    private val application: Application,
    private val repositoryRevamp: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveDigisignFppmUseCaseParam, Int>(dispatcher) {
    override suspend fun execute(param: SaveDigisignFppmUseCaseParam): Either<SuperAppFailure, Int> {
        val taskId = param.taskId
        val bitmap = param.digisignFppmBitmap
        val fppmType = param.fppmType
        // MITRA gets the FPPM_ prefix and every other type gets FPPM_PJ_, so task 42 of type PJ
        // gives the image name FPPM_PJ_42.
        val prefix = if (fppmType == FppmType.MITRA) "FPPM_" else "FPPM_PJ_"
        val imagePath = "${prefix}$taskId"
        // The bitmap is cached before either branch runs, and the value stored below is this same
        // name string.
        bitmapHelperWrapper.saveBitmapToCache(
            context = application,
            bitmap = bitmap,
            imageName = imagePath
        )

        return when (fppmType) {
            // The payload sets only fppmSignatureFilePath, and every other field keeps
            // PayloadUkValFirestoreModel's default. An empty document id falls through to the
            // revamp repository even when the override is on.
            FppmType.MITRA -> if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
                repositoryV2.saveTask(TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(documentId = param.documentId, payload = PayloadUkValFirestoreModel(
                    fppmSignatureFilePath = imagePath
                )))
                Either.Right(0)
            }
            else repositoryRevamp.saveFppmSignatureFilePath(
                ukValId = taskId,
                filePath = imagePath
            )
            // Same rule as MITRA, but it uses the PJ signature field and path.
            FppmType.PJ -> if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
                repositoryV2.saveTask(TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(documentId = param.documentId, payload = PayloadUkValFirestoreModel(
                    fppmPjSignatureFilePath = imagePath
                )))
                Either.Right(0)
            }
            else repositoryRevamp.saveFppmPjSignatureFilePath(
                ukValId = taskId,
                filePath = imagePath
            )
        }
    }
}
