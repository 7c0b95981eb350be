/*
 * Serves as the Android Application entry point. onCreate first sets up CleverTap, crash
 * reporting, Firebase and the date-time and download libraries, then starts Koin with the feature
 * modules. Only after that does it read the injected fields, register upload handlers, subscribe
 * to the NYBus auto-logout event and queue background work. The injected fields are lazy Koin
 * delegates, so none may be read before startKoin runs. The class also observes the process-wide
 * lifecycle, and one IO scope carries the New Relic start, the auto-logout cleanup and the
 * upload-work enqueue.
 */
package com.elnera.superapp

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elnera.analytics.di.getAnalyticsModule
import com.elnera.analytics.networkstate.NetworkStateCollector
import com.elnera.borrowerGroup.di.getBorrowerGroupModule
import com.elnera.changerequest.di.modules.getChangeRequestModule
import com.elnera.crosssellingpublic.di.modules.getCrossSellingPublicModule
import com.elnera.devops.di.getDevOpsModule
import com.elnera.disbursement.getDisbursementModule
import com.elnera.disbursement.helper.DisbursementUploadHandler
import com.elnera.document.di.documentModule
import com.elnera.gradloan.getLoanModule
import com.elnera.homevisit.getHomeVisitModule
import com.elnera.homevisit.helper.HvUploadHandler
import com.elnera.majelisVisitPublic.di.getMajelisVisitPublicModule
import com.elnera.majelisVisitPublic.helper.MvUploadHandler
import com.elnera.monitoring.getMonitoringModule
import com.elnera.repayment.getRepaymentModule
import com.elnera.repayment.helper.RepaymentUploadHandler
import com.elnera.segmentation.segmentationModule
import com.elnera.tarikdana.di.getWithdrawalModule
import com.elnera.sosialisasi.di.getSosialisasiModule
import com.elnera.soskomlap.di.getSoskomlapModule
import com.elnera.soskomlap.helper.SoskomlapUploadHandler
import com.elnera.surprisevisit.getSurpriseVisitModule
import com.elnera.uk.di.getUkModule
import com.elnera.ukpublic.di.modules.getUkPublicModule
import com.elnera.ukval.di.getUkValModule
import com.elnera.common.clevertap.CleverTapEngagementPlatform
import com.elnera.common.clevertap.EngagementPlatform
import com.elnera.common.di.getClevertapModule
import com.elnera.common.di.getCommonModule
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCase
import com.elnera.superapp.domain.usecase.LogoutKeycloakUseCaseParam
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
import com.elnera.superapp.domain.usecase.biometric.CheckIsBiometricActivatedV2UseCase
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.koin.getAppModule
import com.elnera.superapp.koin.getAuthModule
import com.elnera.superapp.koin.coreCommonModule
import com.elnera.superapp.koin.dispatcherModule
import com.elnera.superapp.koin.helperModule
import com.elnera.superapp.koin.getModule
import com.elnera.superapp.koin.networkModule
import com.elnera.superapp.koin.storageModule
import com.elnera.superapp.koin.getVmModule
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.auth.login.LoginEmployeeIdActivity
import com.elnera.superapp.utils.DeadSystemExceptionHandler
import com.elnera.superapppublic.bus.AutoLogoutEvent
import com.elnera.superapppublic.data.worker.LocationWorkerScheduler
import com.elnera.superapppublic.data.worker.UploadFileWorker
import com.elnera.superapppublic.di.superAppPublicModule
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.elnera.superapppublic.helper.UploadHandlerRegistry
import com.elnera.superapppublic.utils.LogManager
import com.elnera.ui.eventtracker.FunDSMessageJourneyActionParam
import com.elnera.ui.eventtracker.FunDSMessageJourneyParam
import com.elnera.ui.page.FunDSMessageActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.downloader.PRDownloader
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class SuperApp : Application(), DefaultLifecycleObserver {
    /**
     * Assigned in onCreate before anything else runs, so later code in onCreate can dereference
     * it.
     */
    private var engagementPlatform: EngagementPlatform? = null
    private val generalEventTracker: AppGeneralEventTracker by inject()
    private val commonPreferences: CommonPreferences by inject()
    private val userManagerPreferences: UserManagerPreferences by inject()
    private val saveMiscUseCase: SaveMiscUseCase by inject()
    private val networkStateCollector: NetworkStateCollector by inject()
    private val logoutKeycloakUseCase: LogoutKeycloakUseCase by inject()
    private val blurDetectionEngine: BlurDetectionEngine by inject()
    private val biometricCheckUseCase: CheckIsBiometricActivatedV2UseCase by inject()
    private val locationWorkerScheduler: LocationWorkerScheduler by inject()
    private val uploadRepository: UploadRepository by inject()

    /**
     * Volatile so the flag written in autoLogoutTriggered is visible to whatever thread NYBus
     * delivers the next event on.
     */
    @Volatile
    private var autoLogoutInProgress = false

    /**
     * The SupervisorJob keeps a failure in one launched task, such as the logout cleanup, from
     * cancelling the others that share this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts the New Relic agent off the main thread, so onCreate does not wait for it. The scope
     * already uses IO, so the explicit dispatcher changes nothing.
     */
    private fun initializeNewRelic() {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                NewRelic.withApplicationToken(
                    "YOUR_NEW_RELIC_APP_TOKEN"
                ).withCrashReportingEnabled(true)
                    .start(applicationContext)
                Timber.d("New Relic initialized successfully")
            } catch (e: ClassNotFoundException) {
                // Placed before the general Exception catch because ClassNotFoundException is a
                // subclass and would otherwise never be reached. Both branches log at debug level,
                // which CrashReportingTree drops, so these failures never reach Crashlytics.
                Timber.d(Throwable("New Relic SDK classes not found: ${e.message}"))
            } catch (e: Exception) {
                Timber.d(Throwable("Failed to initialize New Relic SDK: ${e.message}"))
            }
        }
    }

    /**
     * Register upload handlers for all modules.
     */
    private fun registerUploadHandlers() {
        // Inject handlers secara lazy
        val registry: UploadHandlerRegistry by inject()
        // These local delegates are lazy, so each handler is resolved from Koin only when its
        // register call reads it. This method therefore must run after startKoin.
        val soskomlapHandler: SoskomlapUploadHandler by inject()
        val disbursementHandler: DisbursementUploadHandler by inject()
        val repaymentHandler: RepaymentUploadHandler by inject()
        val mvHandler: MvUploadHandler by inject()
        val hvHandler: HvUploadHandler by inject()

        // Register handlers
        registry.register(disbursementHandler)
        registry.register(soskomlapHandler)
        registry.register(repaymentHandler)
        registry.register(mvHandler)
        registry.register(hvHandler)
    }

    /**
     * Delivered by NYBus once onCreate has registered this instance, and never before that.
     */
    @Subscribe
    fun autoLogoutTriggered(event: AutoLogoutEvent) {
        // Drops a second event that arrives while this method body is still running.
        if (autoLogoutInProgress) return
        autoLogoutInProgress = true

        // Cleanup runs on IO and is not awaited. The message screen below opens straight away,
        // whether or not the reset and logout have finished.
        coroutineScope.launch {
            try {
                userManagerPreferences.resetUserProfile()
                locationWorkerScheduler.cancelWork()

                // getOrNull turns a failed biometric check into null. The Keycloak logout is then
                // sent whenever isNullOrFalse holds for the first value, which includes that null
                // case.
                val biometricCheck = biometricCheckUseCase.invoke().getOrNull()
                if (biometricCheck?.first.isNullOrFalse()) {
                    logoutKeycloakUseCase.invoke(
                        LogoutKeycloakUseCaseParam(
                            accessToken = userManagerPreferences.getAccessToken(),
                            refreshToken = userManagerPreferences.getRefreshToken()
                        )
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error during auto logout")
            }
        }

        // The activity is started from the Application context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK. The back action names LoginEmployeeIdActivity so the screen can
        // lead back to login.
        startActivity(
            FunDSMessageActivity.createIntent(
                applicationContext,
                imageDrawable = R.drawable.funds_img_autologout,
                title = applicationContext.getString(R.string.auto_logout_title),
                description = applicationContext.getString(R.string.auto_logout_description),
                buttonLabel = applicationContext.getString(R.string.auto_logout_button),
                backActionClassName = LoginEmployeeIdActivity::class.java.name,
                journeyName = "Login Page Journey",
                journeyAction = FunDSMessageJourneyActionParam.CLICK_LOGIN.value,
                journeyActionParam = FunDSMessageJourneyParam.AUTO_LOGOUT.value
            ).apply {
                // Start in a new task, clearing the existing one
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )

        // Cleared right after startActivity returns, not after the coroutine completes, so a later
        // event can start another logout.
        autoLogoutInProgress = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    /**
     * The CleverTap platform is created and initialised before super.onCreate, and the Crashlytics
     * tree is planted before Koin starts. Anything logged during Koin setup therefore already
     * reaches Crashlytics.
     */
    override fun onCreate() {
        engagementPlatform = CleverTapEngagementPlatform(CleverTapAPI.getDefaultInstance(this))
        engagementPlatform!!.initialize(this)
        super<Application>.onCreate()

        // Registers for process-wide lifecycle events, so the onResume and onStop overrides fire
        // when the app as a whole comes to the foreground or goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // From here on, SuperApp.INSTANCE can be read; reading it earlier throws
        // UninitializedPropertyAccessException.
        INSTANCE = this
        // This handler becomes the fallback that the Crashlytics-logging handler below chains to,
        // unless an initialisation step in between replaces the default.
        Thread.setDefaultUncaughtExceptionHandler(DeadSystemExceptionHandler())

        initializeNewRelic()

        // The tree has no event tracker until setTracker is called after startKoin. Firestore
        // errors logged before then go to Crashlytics only.
        val crashReportingTree = CrashReportingTree()
        Timber.plant(crashReportingTree)

        FirebaseApp.initializeApp(this)
        initFirestore()
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
        AndroidThreeTen.init(this)
        PRDownloader.initialize(this)

        // Detection configs; they are built here but not passed on
        val dfmConfig = HashMap<String, Any>().apply {
            put("dotAnimDuration", 1600)
            put("dotAnimDurationMax", 1600)
            put("frameRule", "topOne")
            put("ultraInterval", -1)
            put("lightingConditionRule", "passive")
        }
        val dsConfig = HashMap<String, Any>().apply {
            put("dotAnimDuration", 1600)
            put("dotAnimDurationMax", 1600)
            put("dots", 2)
            put("dotsMax", 2)
        }
        dfmConfig["frameRule"] = "topOne"
        dfmConfig["ultraInterval"] = -1
        dfmConfig["lightingConditionRule"] = "detection"

        // Every by-inject field and every get call in this class depends on these modules being
        // loaded first.
        startKoin {
            androidLogger()
            androidContext(this@SuperApp)
            modules(
                listOf(
                    getAppModule(),
                    getModule(),
                    dispatcherModule,
                    networkModule,
                    getVmModule(),
                    helperModule,
                    getAnalyticsModule(),
                    getLoanModule(),
                    getRepaymentModule(),
                    getDisbursementModule(),
                    documentModule,
                    getMonitoringModule(),
                    getUkModule(),
                    getUkValModule(),
                    superAppPublicModule,
                    getSurpriseVisitModule(),
                    getSoskomlapModule(),
                    getHomeVisitModule(),
                    getSosialisasiModule(),
                    getCommonModule(),
                    getCrossSellingPublicModule(),
                    storageModule,
                    coreCommonModule,
                    getClevertapModule(),
                    getBorrowerGroupModule(),
                    getChangeRequestModule(),
                    getDevOpsModule(),
                    getMajelisVisitPublicModule(),
                    getAuthModule(),
                    getUkPublicModule(),
                    segmentationModule,
                    getWithdrawalModule(),
                )
            )
        }
        // This is the first read of generalEventTracker, which resolves it from Koin now that the
        // modules are loaded.
        crashReportingTree.setTracker(generalEventTracker)
        // Captures whichever handler is the default at this moment, so the new handler can pass
        // crashes on to it.
        val defaultCaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()
        // Writes a breadcrumb for each uncaught exception. For example, a crash on thread "main"
        // logs threadName, threadPriority, threadState, Exception and Message lines, then records
        // the exception before delegating.
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            val threadName = "threadName: ${thread.name}\n"
            val threadPriority = "threadPriority: ${thread.priority}\n"
            val threadState = "threadState: ${thread.state}\n"
            val exceptionName = "Exception: ${exception.javaClass.name}\n"
            val message = "Message: ${exception.message}\n"
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(threadName + threadPriority + threadState + exceptionName + message)
            crashlytics.recordException(exception)
            // Delegating keeps the earlier handler's behaviour, such as ending the process. If no
            // handler was captured, nothing further runs.
            defaultCaughtExceptionHandler?.uncaughtException(thread, exception)
        }

        // Register upload handlers untuk semua modul
        registerUploadHandlers()

        // The result is discarded. The call only makes Koin produce a LogManager during startup.
        get<LogManager>()

        // Runs on every process start, so the notification flag is reset to false each launch.
        commonPreferences.setNotificationEnabled(false)
        saveMiscUseCase.invoke()

        // Subscribes autoLogoutTriggered to the bus. Events posted before this line are not
        // received.
        NYBus.get().register(this)
        // Location work is queued only when a non-empty access token is stored. Auto-logout
        // cancels it again.
        if (userManagerPreferences.getAccessToken().isNotEmpty()) {
            locationWorkerScheduler.enqueueWork()
        }

        coroutineScope.launch {
            val workManager = WorkManager.getInstance(applicationContext)
            // KEEP means the request is ignored while a work item with this unique name is still
            // queued or running. The CONNECTED constraint holds the upload until a network is
            // available.
            workManager.enqueueUniqueWork(
                "WORKER_UPLOAD_NAME", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(UploadFileWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .build()
            )
        }
    }

    /**
     * An exception from close skips networkStateCollector.stop, but it is only logged at debug
     * level and super still runs.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        generalEventTracker.trackAppClose()
        try {
            blurDetectionEngine.close()
            networkStateCollector.stop()
        } catch (e: Exception) {
            Timber.d(e)
        }
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Tracks each return of the process to the foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        generalEventTracker.trackAppResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Tracks the process moving to the background, when all its activities have stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        generalEventTracker.trackAppClickHome()
    }

    /**
     * Prints only to standard error. Nothing is sent through Timber or Crashlytics.
     */
    fun logThrowable(throwable: Throwable) {
        throwable.printStackTrace() // log error di konsol
    }

    /**
     * Forwards info, warning, error and assert logs to Crashlytics, and copies tagged Firestore
     * errors to the app event tracker as well.
     */
    private class CrashReportingTree : Timber.Tree() {

        @Volatile
        private var tracker: AppGeneralEventTracker? = null

        /**
         * Resolved on every access, so the tree holds no Crashlytics reference from the time it is
         * planted.
         */
        private val crashlytics: FirebaseCrashlytics
            get() = FirebaseCrashlytics.getInstance()

        private fun isFirestoreError(tag: String?): Boolean {
            return tag == "FIRESTORE_ERROR"
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Verbose and debug messages are dropped, which also covers every Timber.d call in
            // this class.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) return

            // Matches the exact tag only. A null or different tag skips the tracker, and so does
            // any call made before setTracker.
            if (isFirestoreError(tag)) {
                tracker?.recordFirestoreError(t, message)
            }

            // Without a throwable, a synthetic one is recorded. For example,
            // Timber.tag("NET").w("timeout") records Throwable("NET - timeout"), and a null tag
            // gives "null - timeout".
            crashlytics.recordException(t ?: Throwable("$tag - $message"))
        }

        /**
         * The field is volatile, so a tracker set on the main thread is seen by log calls made on
         * other threads.
         */
        fun setTracker(tracker: AppGeneralEventTracker) {
            this.tracker = tracker
        }
    }

    companion object {
        /**
         * Only SuperApp can assign this, which onCreate does once.
         */
        lateinit var INSTANCE: SuperApp
            private set
    }
}
