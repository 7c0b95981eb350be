/*
 * A functional interface, so a lambda can implement its single stop() method.
 */
package com.elnera.superapppublic.domain.model

fun interface SnapshotListenerHandle {
    fun stop()
}
