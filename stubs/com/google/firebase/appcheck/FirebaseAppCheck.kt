// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry serves
// here. The app's Firebase stand-ins send no requests, so no token is ever asked for: installing a
// factory only creates its provider for the default app, as the real client does.
package com.google.firebase.appcheck

import com.google.firebase.FirebaseApp

/** Attests the app to Firebase services. */
interface AppCheckProvider

fun interface AppCheckProviderFactory {
    fun create(firebaseApp: FirebaseApp): AppCheckProvider
}

class FirebaseAppCheck private constructor() {
    private var provider: AppCheckProvider? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create(FirebaseApp.getInstance())
    }

    companion object {
        private val default by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = default
    }
}
