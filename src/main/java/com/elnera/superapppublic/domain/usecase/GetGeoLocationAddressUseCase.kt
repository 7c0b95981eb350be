/*
 * Reverse-geocodes a latitude and longitude into at most one Address and emits it through a
 * callback-based flow. On API 33 and newer, the listener form of Geocoder is used, and the result
 * arrives later in onGeocode or onError. Older versions call the deprecated blocking overload
 * directly inside the flow builder. In both cases one value is sent and the flow then stays open.
 */
package com.elnera.superapppublic.domain.usecase

import android.location.Address
import android.location.Geocoder
import android.os.Build
import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetGeoLocationAddressUseCase constructor(
    private val geocoder: Geocoder,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetGeoLocationAddressUseCaseParam, Address?>(dispatcher) {
    override fun execute(param: GetGeoLocationAddressUseCaseParam): Flow<Either<SuperAppFailure, Address?>> = callbackFlow {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(
                param.latitude,
                param.longitude,
                1,
                object : Geocoder.GeocodeListener {
                    override fun onError(errorMessage: String?) {
                        // Any geocoder error becomes a Left with a fixed message; the platform's
                        // errorMessage is not passed on.
                        trySend(Either.Left(SuperAppFailure(message = "Alamat Tidak ditemukan")))
                    }

                    override fun onGeocode(addresses: MutableList<Address>) {
                        val address = addresses.firstOrNull()
                        // On API 33+ an empty result sends Right(null), as the older branch does.
                        if (address != null) {
                            trySend(Either.Right(address))
                        } else {
                            trySend(Either.Right(null))
                        }
                    }
                }
            )
        } else {
            @Suppress("DEPRECATION")
            val address = geocoder.getFromLocation(
                param.latitude, param.longitude, 1
            )?.firstOrNull()
            trySend(
                Either.Right(address)
            )
        }
        // Keeps the channel open so the listener can still send after the builder returns; nothing
        // here closes it, so collection ends only when the collector cancels.
        awaitClose { }
    }
}
