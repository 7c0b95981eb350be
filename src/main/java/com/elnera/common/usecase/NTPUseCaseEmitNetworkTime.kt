/*
 * Queries an NTP server over UDP and emits its transmit timestamp as a successful Date. The socket
 * is released even when the request throws.
 */
package com.elnera.common.usecase

import com.elnera.common.utils.ResultState
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import org.apache.commons.net.ntp.NTPUDPClient
import org.apache.commons.net.ntp.TimeInfo
import timber.log.Timber

// Asks the NTP server for the time and emits the server's transmit time.
suspend fun FlowCollector<ResultState<Date>>.emitNetworkTime() {
    val ntpClient = NTPUDPClient()
    ntpClient.open()
    try {
        val ntpIP = InetAddress.getByName("time.google.com")
        val timeInfo: TimeInfo = ntpClient.getTime(ntpIP)
        // Local clock time at which the reply arrived; it is only logged beside the server time.
        val returnTime = timeInfo.returnTime
        val time = timeInfo.message.transmitTimeStamp.time

        val networkDate = Date(time)
        val localDate = Date(returnTime)

        Timber.d("network date : $networkDate\nlocal date : $localDate")
        emit(ResultState.success(networkDate))
    } finally {
        // Runs after success and after a lookup or request exception, and that exception still
        // propagates to the caller.
        ntpClient.close()
    }
}
