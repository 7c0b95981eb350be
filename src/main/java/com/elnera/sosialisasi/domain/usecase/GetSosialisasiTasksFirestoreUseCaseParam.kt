/*
 * Holds the Firestore listen source, defaulting to ListenSource.DEFAULT.
 */
package com.elnera.sosialisasi.domain.usecase

import com.google.firebase.firestore.ListenSource

@Deprecated("")
data class GetSosialisasiTasksFirestoreUseCaseParam(val source: ListenSource = ListenSource.DEFAULT)
