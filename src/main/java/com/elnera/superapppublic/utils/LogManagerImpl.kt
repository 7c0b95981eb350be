package com.elnera.superapppublic.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class LogManagerImpl : LogManager {

    // Xử lý log Text
    override fun logError(
        tag: String,
        message: String,
        throwable: Throwable?,
        source: LogSource
    ) {
        // The when covers every LogSource, so a new entry must be handled here too.
        when (source) {
            LogSource.FIREBASE_CRASHLYTICS, LogSource.ALL -> {
                // Falls back to an empty detail when there is no throwable or it has no message.
                val errorDetail = throwable?.message ?: ""
                Timber.e("$tag. $message. $errorDetail")
                if (throwable != null) {
                    // The message doubles as the Timber tag for the stack trace.
                    Timber.tag(message).e(throwable)
                }
            }
        }
    }

    // Xử lý log Số
    override fun logCode(code: Int, source: LogSource) {
        when (source) {
            LogSource.FIREBASE_CRASHLYTICS, LogSource.ALL -> {
                // Crashlytics log đã hỗ trợ String, ta chuyển code thành chuỗi
                FirebaseCrashlytics.getInstance().log(code.toString())
            }
        }
    }
}
