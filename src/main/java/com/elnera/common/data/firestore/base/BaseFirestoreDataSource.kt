/*
 * Abstract base that holds the Firestore collection reference and the FirestoreHelper for
 * subclasses and declares no methods.
 */
package com.elnera.common.data.firestore.base

import com.elnera.common.helper.FirestoreHelper
import com.google.firebase.firestore.CollectionReference

abstract class BaseFirestoreDataSource<T : Any>(
    protected val collection: CollectionReference,
    protected val firestoreHelper: FirestoreHelper
) {
}
