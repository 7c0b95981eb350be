/*
 * Holds a process name, FAQ type, server and local version strings, and a suspending
 * String-to-String template function.
 */
package com.elnera.superapp.domain.model

import com.elnera.superapppublic.data.local.enums.FaqType

data class ContentDownloadDomain(
val processName: String,
val faqType: FaqType,
val serverVersion: String,
val localVersionProvider: String,
val downloadTemplate: suspend (String) -> String
)
