package com.elnera.superapppublic.utils

/**
 * logError defaults to Crashlytics; logCode always needs an explicit source.
 */
interface LogManager {
    // Ghi log lỗi dạng văn bản
    fun logError(
        tag: String,
        message: String,
        throwable: Throwable? = null,
        source: LogSource = LogSource.FIREBASE_CRASHLYTICS
    )

    // Ghi log dạng mã số (Int)
    fun logCode(
        code: Int,
        source: LogSource
    )
}
