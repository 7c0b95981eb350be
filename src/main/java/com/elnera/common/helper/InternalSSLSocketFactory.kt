/*
 * Wraps another SSLSocketFactory. Every createSocket overload gets its socket from the delegate
 * and passes it through enableTls before returning it. The cipher suite lists come straight from
 * the delegate unchanged, so only the enabled protocols differ from the delegate's sockets.
 */
package com.elnera.common.helper

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Hands socket creation to [delegate] and turns on every TLS 1.2 and 1.3 protocol the socket
 * supports, which older platforms leave off by default.
 */
class InternalSSLSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // A delegate socket that is not an SSLSocket is returned untouched.
        if (socket is SSLSocket) {
            // Only protocols the socket reports as supported are added, so a platform without
            // TLSv1.3 just gets TLSv1.2. Protocols already enabled stay on, and the set union
            // drops duplicates. Example: enabled [TLSv1] with supported [TLSv1, TLSv1.1, TLSv1.2]
            // gives [TLSv1, TLSv1.2].
            val wanted = socket.supportedProtocols.filter { it == "TLSv1.2" || it == "TLSv1.3" }
            socket.enabledProtocols = (socket.enabledProtocols.toSet() + wanted).toTypedArray()
        }
        return socket
    }
}
