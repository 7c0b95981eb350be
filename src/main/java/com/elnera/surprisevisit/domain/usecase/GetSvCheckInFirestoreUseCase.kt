/*
 * Returns the check-in whose uuid matches the visit id from the list that getTasks gives for a
 * document id. That entry becomes a SurpriseVisitCheckIn, with its stored photoUrl swapped for the
 * signed URL. The result is always wrapped in Either.Right.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.elnera.surprisevisit.domain.repository.SvRepository

import kotlinx.coroutines.CoroutineDispatcher

class GetSvCheckInFirestoreUseCase(
    private val repository: SvRepository,
    private val urlMapperHelper: UrlMapperHelper,
    coroutineDispatcher: CoroutineDispatcher
) : BaseUseCase<GetSvCheckInFirestoreUseCaseParam, SurpriseVisitCheckIn>(coroutineDispatcher) {

    override suspend fun execute(param: GetSvCheckInFirestoreUseCaseParam): Either<SuperAppFailure, SurpriseVisitCheckIn> {
        val checkIns = repository.getTasks(param.documentId)
        // If getTasks returns null, orEmpty turns it into an empty list. If no entry has that
        // uuid, first throws NoSuchElementException, so a missing check-in becomes an exception,
        // not a Left.
        val checkIn = checkIns.orEmpty().first { param.visitId == it.uuid }
        val checkInDomain = checkIn.run {
            // The stored photoUrl goes through convertToSignedUrl, and the model keeps that mapped value,
            // not the raw one.
            val imagePathEncrypted = urlMapperHelper.convertToSignedUrl(photoUrl)
            SurpriseVisitCheckIn(groupAddress, location, imagePathEncrypted, isLocationMatched)
        }
        return Either.Right(checkInDomain)
    }
}
