// Stand-in for App Check's debug provider (com.google.firebase:firebase-appcheck-debug), which no
// registry serves here: built from the app's factory; nothing asks it for a token.
package com.google.firebase.appcheck.debug.internal

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.debug.InternalDebugSecretProvider
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor

class DebugAppCheckProvider(
    firebaseApp: FirebaseApp,
    debugSecretProvider: Provider<InternalDebugSecretProvider>,
    liteExecutor: Executor,
    blockingExecutor: Executor,
    backgroundExecutor: Executor
) : AppCheckProvider
