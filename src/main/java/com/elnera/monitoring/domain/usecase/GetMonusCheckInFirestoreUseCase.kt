/*
 * Streams a check-in view for one task id, working only from locally cached data. Each task
 * emission from the repository is paired with its loan and that loan's customer, then flattened
 * into a MonusCheckInDomain wrapped in Either.Right. If the task records a selfie path whose file
 * is gone, the stored field is set to null and the emitted model gets an empty path. Customer
 * photo references pass through urlMapperHelper before being placed in the model.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.FileHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.model.MonusCheckInDomain
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetMonusCheckInFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    private val collectionRepository: CollectionFirestoreRepository,
    private val fileHelper: FileHelper,
    private val urlMapperHelper: UrlMapperHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<String, MonusCheckInDomain>(dispatcher) {
    override fun execute(param: String): Flow<Either<SuperAppFailure, MonusCheckInDomain>> {
        // Every change to the task seen by the cache listener produces a new model, and the loan
        // and customer lookups rerun on each emission.
        return repositoryV2.observeTaskById(param, ListenSource.CACHE)
            .map {
                val loan = collectionRepository.getLoanById(it?.targetId.toString(), Source.CACHE)
                // The customer is found through the loan's customerNumber, so these two reads must
                // run in this order.
                val customer = collectionRepository.getCustomerById(loan?.customerNumber.toString(), Source.CACHE)

                // This is mutable because a missing file resets it to empty below.
                var selfiePath = it?.payload?.raw?.photoClientSelfie.orEmpty()
                // Drop the stored selfie reference when its file no longer exists
                if (selfiePath.isNotEmpty() && !fileHelper.fileExists(selfiePath)) {
                    repositoryV2.update(
                        param, mapOf("payload.raw.photo_client_selfie" to null)
                    )
                    // The path is also cleared here, so this emission does not carry a path to a
                    // missing file.
                    selfiePath = ""
                }
                // Only Right is built here; nothing in this mapping yields a Left.
                Either.Right(
                    MonusCheckInDomain(
                        loanId = it?.targetId.toIntOrZero(),
                        photoClientSelfie = selfiePath,
                        livePhotoReasonPoint = it?.payload?.livePhotoReasonPoint.toIntOrZero(),
                        livePhotoReason = it?.payload?.livePhotoReason.orEmpty(),
                        chosenLocation = it?.payload?.chosenLocation,
                        address = customer?.address.orEmpty(),
                        geoTagHome = customer?.geoTagHome.orEmptyLocation(),
                        photoPerson = urlMapperHelper.convertToSignedUrl(customer?.photoHome),
                        businessAddress = customer?.jobLocation?.businessAddress.nonEmptyOrDash(),
                        geoTagBusiness = customer?.geotagBusiness.orEmptyLocation(),
                        photoPersonBuss = urlMapperHelper.convertToSignedUrl(customer?.photoPersonBuss),
                        isLocationMatched = it?.payload?.isLocationMatched
                    )
                )
            }
    }
}
