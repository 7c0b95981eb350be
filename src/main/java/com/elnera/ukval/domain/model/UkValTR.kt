package com.elnera.ukval.domain.model

/** The form TR text read from the app config: a header and its lines. */
data class UkValTR(
    val header: String? = null,
    val data: List<String>? = null
)
