package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Indicates whether an upload response comes from a fire-and-forget path
 * or an observable path.
 */
@Instrumented
enum class UploadMode {
    FIRE_AND_FORGET,
    OBSERVABLE;

    /**
     * Exactly one of these two checks is true for any case.
     */
    val isFireAndForget get() = this == FIRE_AND_FORGET
    val isObservable get() = this == OBSERVABLE
}
