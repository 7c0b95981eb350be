/*
 * Declares a Koin module that registers the analytics singletons and exposes it through
 * getAnalyticsModule. Four AnalyticsManager singletons are told apart by string qualifiers. The
 * collective manager is built from the Firebase, CleverTap and New Relic managers, and every event
 * tracker here receives that collective manager rather than a single backend. Each factory runs
 * only when its type is first requested, so the order of the single calls does not matter. Every
 * unqualified get() must still be met by some module loaded into the same Koin instance.
 */
package com.elnera.analytics.di

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.analyticsManager.ClevertapAnalyticsManagerImpl
import com.elnera.analytics.analyticsManager.CollectiveAnalyticsManagerImpl
import com.elnera.analytics.analyticsManager.FirebaseAnalyticsManagerImpl
import com.elnera.analytics.analyticsManager.NewRelicAnalyticsManagerImpl
import com.elnera.analytics.networkstate.NetworkStateCollector
import com.elnera.analytics.tracker.UserDataRetentionEventTracker
import com.elnera.analytics.tracker.journey.CameraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.FunDSMessageJourneyEventTracker
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.analytics.tracker.journey.LocationTrackingEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.ProfilePageJourneyEventTracker
import com.elnera.analytics.tracker.journey.TaskPageJourneyEventTracker
import com.elnera.analytics.tracker.status.ChangeRequestStatusEventTracker
import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.analytics.tracker.status.HomeVisitStatusEventTracker
import com.elnera.analytics.tracker.status.LoginStatusEventTracker
import com.elnera.analytics.tracker.status.MitraPageStatusEventTracker
import com.elnera.analytics.tracker.status.PhotoStatusEventTracker
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.analytics.tracker.status.TaskSubmissionStatusEventTracker
import com.elnera.analytics.tracker.status.UploadStatusEventTracker
import com.elnera.common.commontracker.journey.CommonCameraJourneyEventTracker
import com.elnera.common.commontracker.status.CommonPhotoStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.ui.eventtracker.UiCommonFunDSMessageJourneyEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Qualifiers of the AnalyticsManager definitions
private const val FIREBASE_ANALYTICS = "firebaseAnalytics"
private const val CLEVERTAP_ANALYTICS = "clevertapAnalytics"
private const val NEW_RELIC_ANALYTICS = "newRelicAnalytics"
/**
 * The trackers below resolve only this qualifier. The other three are read only here and in
 * createCollectiveAnalyticsManager.
 */
private const val COLLECTIVE_ANALYTICS = "collectiveAnalytics"

/**
 * This is built once, when the file's top-level properties initialise. getAnalyticsModule returns
 * this same instance on every call.
 */
private val analyticsModule = module {
    defineAnalyticsModule()
}

/**
 * Koin keys each single by its qualifier plus the factory's return type, which here is the
 * declared return type of the create function, not the concrete class. So four pairs are separate
 * definitions: camera, FunDS message, photo and upload. Each produces its own instance, and asking
 * for the interface type and for the concrete class yields two different objects.
 */
private fun Module.defineAnalyticsModule() {
    // All four manager definitions share the declared type AnalyticsManager. A get of
    // AnalyticsManager without one of these qualifiers matches none of them.
    single(named(FIREBASE_ANALYTICS)) { createFirebaseAnalyticsManager() }
    single(named(CLEVERTAP_ANALYTICS)) { createClevertapAnalyticsManager() }
    single(named(NEW_RELIC_ANALYTICS)) { createNewRelicAnalyticsManager() }
    single(named(COLLECTIVE_ANALYTICS)) { createCollectiveAnalyticsManager() }
    single { createNetworkStateCollector() }
    single { createUserDataRetentionEventTracker() }
    single { createSyncStatusEventTracker() }
    single { createTaskSubmissionStatusEventTracker() }
    single { createMitraPageStatusEventTracker() }
    single { createHomeVisitStatusEventTracker() }
    single { createFirestoreCollectionTracker() }
    single { createLoginStatusEventTracker() }
    single { createHomePageJourneyEventTracker() }
    single { createLocationTrackingEventTracker() }
    single { createTaskPageJourneyEventTracker() }
    single { createProfilePageJourneyEventTracker() }
    single { createDocumentPageJourneyEventTracker() }
    single { createMitraPageJourneyEventTracker() }
    single { createCommonCameraJourneyEventTracker() }
    single { createCameraPageJourneyEventTracker() }
    single { createUiCommonFunDSMessageJourneyEvent() }
    single { createFunDSMessageJourneyEventTracker() }
    single { createCommonPhotoStatusEventTracker() }
    single { createPhotoStatusEventTracker() }
    single { createCommonUploadStatusEventTracker() }
    single { createUploadStatusEventTracker() }
    single { createChangeRequestStatusEventTracker() }
}

/**
 * Firebase.analytics is the default-app FirebaseAnalytics instance. The second argument is
 * resolved by its parameter type, and resolution throws if no loaded module defines that type.
 */
private fun Scope.createFirebaseAnalyticsManager(): AnalyticsManager {
    return FirebaseAnalyticsManagerImpl(Firebase.analytics, get())
}

/**
 * Both arguments are resolved purely by parameter type. A missing definition for either one
 * surfaces only when this manager is first requested.
 */
private fun Scope.createClevertapAnalyticsManager(): AnalyticsManager {
    return ClevertapAnalyticsManagerImpl(get(), get())
}

private fun Scope.createFirestoreCollectionTracker(): FirestoreCollectionTracker {
    // Every tracker factory resolves the same collective singleton. All trackers therefore share
    // one CollectiveAnalyticsManagerImpl and, through it, the same three backend managers.
    return FirestoreCollectionTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createLoginStatusEventTracker(): LoginStatusEventTracker {
    return LoginStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createHomePageJourneyEventTracker(): HomePageJourneyEventTracker {
    return HomePageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createLocationTrackingEventTracker(): LocationTrackingEventTracker {
    return LocationTrackingEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}


private fun Scope.createTaskPageJourneyEventTracker(): TaskPageJourneyEventTracker {
    return TaskPageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createProfilePageJourneyEventTracker(): ProfilePageJourneyEventTracker {
    return ProfilePageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createDocumentPageJourneyEventTracker(): DocumentPageJourneyEventTracker {
    return DocumentPageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createMitraPageJourneyEventTracker(): MitraPageJourneyEventTracker {
    return MitraPageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createCommonCameraJourneyEventTracker(): CommonCameraJourneyEventTracker {
    // This returns a CameraPageJourneyEventTracker under the interface type. Because Koin keys it
    // by that type, it is a different singleton from the one built by
    // createCameraPageJourneyEventTracker.
    return CameraPageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}
private fun Scope.createCameraPageJourneyEventTracker(): CameraPageJourneyEventTracker {
    return CameraPageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}
private fun Scope.createNewRelicAnalyticsManager(): AnalyticsManager {
    // It takes no dependencies, so it is the only manager whose creation cannot fail on a missing
    // Koin definition.
    return NewRelicAnalyticsManagerImpl()
}


private fun Scope.createUiCommonFunDSMessageJourneyEvent(): UiCommonFunDSMessageJourneyEvent {
    // This is keyed by the UI interface type, so it yields a separate
    // FunDSMessageJourneyEventTracker instance from the concrete-typed definition below.
    return FunDSMessageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}
private fun Scope.createFunDSMessageJourneyEventTracker(): FunDSMessageJourneyEventTracker {
    return FunDSMessageJourneyEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createCommonPhotoStatusEventTracker(): CommonPhotoStatusEventTracker {
    // Resolving CommonPhotoStatusEventTracker and resolving PhotoStatusEventTracker give two
    // distinct PhotoStatusEventTracker objects.
    return PhotoStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}
private fun Scope.createPhotoStatusEventTracker(): PhotoStatusEventTracker {
    return PhotoStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createCommonUploadStatusEventTracker(): CommonUploadStatusEventTracker {
    // As with photos, the common upload interface and UploadStatusEventTracker map to two separate
    // instances.
    return UploadStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}
private fun Scope.createUploadStatusEventTracker(): UploadStatusEventTracker {
    return UploadStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}


private fun Scope.createChangeRequestStatusEventTracker(): ChangeRequestStatusEventTracker {
    return ChangeRequestStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

/**
 * The first resolution of this manager triggers creation of the three qualified managers. They are
 * passed positionally in Firebase, CleverTap, New Relic order. A qualifier that does not match
 * defineAnalyticsModule throws at resolution time, not when the module is loaded.
 */
private fun Scope.createCollectiveAnalyticsManager(): AnalyticsManager {
    return CollectiveAnalyticsManagerImpl(
        get(named(FIREBASE_ANALYTICS)),
        get(named(CLEVERTAP_ANALYTICS)),
        get(named(NEW_RELIC_ANALYTICS))
    )
}

private fun Scope.createNetworkStateCollector(): NetworkStateCollector {
    // androidContext() works only when the Koin application was started with an Android context;
    // otherwise resolving this collector throws. The named arguments bind the other two
    // dependencies, each resolved by its parameter type.
    return NetworkStateCollector(
        context = androidContext(),
        networkStatePreferences = get(),
        commonRemoteConfig = get()
    )
}

private fun Scope.createUserDataRetentionEventTracker(): UserDataRetentionEventTracker {
    // Like the other status trackers, this one depends only on the collective manager.
    return UserDataRetentionEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createSyncStatusEventTracker(): SyncStatusEventTracker {
    return SyncStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createTaskSubmissionStatusEventTracker(): TaskSubmissionStatusEventTracker {
    return TaskSubmissionStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createMitraPageStatusEventTracker(): MitraPageStatusEventTracker {
    return MitraPageStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

private fun Scope.createHomeVisitStatusEventTracker(): HomeVisitStatusEventTracker {
    return HomeVisitStatusEventTracker(get(named(COLLECTIVE_ANALYTICS)))
}

/**
 * This is the file's only public member. All definitions are reachable solely through the module
 * object it returns.
 */
fun getAnalyticsModule(): Module {
    return analyticsModule
}
