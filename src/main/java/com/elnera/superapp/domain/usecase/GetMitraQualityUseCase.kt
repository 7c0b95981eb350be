package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.MitraQuality
import com.elnera.superapp.domain.repository.MitraQualityRepository
import com.elnera.superapppublic.domain.usecase.GetMenuMitraFilterUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMitraQualityUseCase(
    private val repository: MitraQualityRepository,
    private val getMenuMitraFilterUseCase: GetMenuMitraFilterUseCase,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Boolean, List<MitraQuality>>(dispatcher) {
    override suspend fun execute(isRefresh: Boolean): Either<SuperAppFailure, List<MitraQuality>> {

        // A failed filter call is passed on as a Left.
        val filterListBP = getMenuMitraFilterUseCase().fold({ return Either.Left(it) }, { it })

        // Ids of the selected BPs; 0 is skipped. Without any id, all qualities are loaded.
        val result = filterListBP?.bpList?.filter {
            it.id != 0
        }?.map { it.id }?.let {
            if (it.isNotEmpty()) {
                repository.getMitraQualitiesByIds(isRefresh, it)
            } else {
                // isRefresh is not passed on this path.
                repository.getAllMitraQualities()
            }
        }

        // A missing BP list gives an empty list, not all qualities.
        return Either.Right(result ?: emptyList())
    }
}
