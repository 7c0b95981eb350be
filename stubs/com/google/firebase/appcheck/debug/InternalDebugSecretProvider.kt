// Stand-in for App Check's debug provider (com.google.firebase:firebase-appcheck-debug), which no
// registry serves here: what hands the debug provider its secret.
package com.google.firebase.appcheck.debug

interface InternalDebugSecretProvider {
    fun getDebugSecret(): String?
}
