/*
 * Targets for LogManager calls. LogManagerImpl handles both values the same way.
 */
package com.elnera.superapppublic.utils

enum class LogSource {
    FIREBASE_CRASHLYTICS,
    ALL // (FirebaseCrashlytics)
}
