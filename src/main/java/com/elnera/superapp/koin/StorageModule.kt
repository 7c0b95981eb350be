/*
 * Builds the app's storage: two SharedPreferences from EncryptorEngine, one default and one under
 * the "localConfigPref" qualifier, plus a Preferences DataStore whose serializer gets the
 * CryptoEngine and the IO dispatcher. Because each is a single, the legacy migration in
 * createPreferences runs at most once per Koin start, when the default preferences are first
 * resolved.
 */
package com.elnera.superapp.koin

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.elnera.common.datastore.SecureDatastoreSerializer
import com.elnera.common.security.CryptoEngine
import com.elnera.common.security.EncryptorEngine
import com.elnera.common.utils.SharedPreferencesUtils
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val storageModule = module {
    single<SharedPreferences> { createPreferences(androidApplication()) }
    single<SharedPreferences>(qualifier = named("localConfigPref")) { createLocalConfigPreferences(androidApplication()) }
    // get() resolves the SecureDatastoreSerializer single below; order inside the module doesn't
    // matter because Koin creates singles lazily.
    single { createDataStore(androidApplication(), get()) }
    single<SecureDatastoreSerializer> {
        SecureDatastoreSerializer(
            get<CryptoEngine>(),
            get<CoroutineDispatcher>(named("IoDispatchers"))
        )
    }
}

private fun createDataStore(context: Context, serializer: SecureDatastoreSerializer): DataStore<Preferences> {
    return DataStoreFactory.create(
        serializer = serializer,
        produceFile = { context.preferencesDataStoreFile("superapp_datastore") }
    )
}

private fun createPreferences(context: Context): SharedPreferences {
    val oldPref = context.getSharedPreferences(
        "${context.applicationContext.packageName}.PREFERENCE_MANAGER",
        Context.MODE_PRIVATE
    )
    val encryptedPref = EncryptorEngine().encryptedSharedPref(context)
    val oldPrefMap = oldPref.all
    // Move any values left in the legacy plain preferences into the encrypted ones
    if (oldPrefMap.isNotEmpty()) {
        // Copying comes before clearing, so a crash between the two leaves the legacy values in
        // place to be copied again on the next run.
        with(SharedPreferencesUtils) { oldPref.copyAll(encryptedPref) }
        SharedPreferencesUtils.clear(oldPref)
    }
    return encryptedPref
}

private fun createLocalConfigPreferences(context: Context): SharedPreferences {
    val name = "${context.applicationContext.packageName}.LOCAL_CONFIG"
    return EncryptorEngine().encryptedSharedPref(context, name)
}

