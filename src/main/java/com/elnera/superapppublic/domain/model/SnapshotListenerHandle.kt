package com.elnera.superapppublic.domain.model

/**
 * Callers hold this interface rather than a concrete listener type; stop() is its only member.
 */
interface SnapshotListenerHandle {
    fun stop()
}
