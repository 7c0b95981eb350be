/*
 * Runs a background data sync. It pulls a remote sync payload and stores its loans, LOA data and
 * miscellaneous settings locally. It loads document forms, surprise-visit questions and quiz data
 * from bundled JSON assets, then stores agent monitoring data. runBackgroundSync sets the order:
 * an optional local reset, the core syncTask, then a parallel phase where monitoring runs
 * alongside the surprise-visit loading. Each stage returns an Either, and the first Left stops the
 * run and goes back to the caller; unexpected exceptions also become a Left. The mutable
 * currentStep field is shared by all stages and becomes the processName of reported failures.
 */
package com.elnera.superapp.data.repository

import android.content.Context
import arrow.core.Either
import com.elnera.analytics.tracker.status.SyncStatusEventTracker
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.monitoring.data.local.datasource.MonitoringLocalDataSource
import com.elnera.monitoring.data.remote.datasource.MonitoringRemoteDataSource
import com.elnera.monitoring.data.remote.model.response.toEntities
import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapp.data.remote.datasource.SyncRemoteDataSource
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SyncBackgroundRepository
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import java.io.IOException

/**
 * Keeps per-run state in fields, which each runBackgroundSync call resets or overwrites instead of
 * passing values between the private steps.
 */
class SyncBackgroundRepositoryImpl(
    private val context: Context,
    private val syncRemoteDataSource: SyncRemoteDataSource,
    private val miscLocalDataSource: MiscLocalDataSource,
    private val userPreferences: CommonPreferences,
    private val commonPreferences: CommonPreferences,
    private val faqRepository: FaqRepository,
    private val formRepository: FormRepository,
    private val configManager: ConfigManager,
    private val userManagerPreferences: UserManagerPreferences,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val loaDataDao: LoaDataDao,
    private val loanMetaBillLocalDataSource: LoanMetaBillLocalDataSource,
    private val monitoringRemoteDataSource: MonitoringRemoteDataSource,
    private val monitoringLocalDataSource: MonitoringLocalDataSource,
    private val syncStatusEventTracker: SyncStatusEventTracker,
    private val gson: Gson
) : SyncBackgroundRepository {
    /**
     * Copied from the runBackgroundSync argument at the start of every run.
     */
    private var isAfterLogin: Boolean = false
    /**
     * Set during syncTask from the response's feature flags, and false when the payload or the
     * flag is absent.
     */
    private var firestoreEnabled: Boolean = false

    /**
     * Both id lists are emptied at the start of each run, before syncTask.
     */
    private var pendingIds: ArrayList<Int> = arrayListOf()
    private var completedIds: ArrayList<Int> = arrayListOf()

    /**
     * Label of the stage in progress. syncTask and syncMonitoring set it, and the catch blocks
     * copy it into the failure's processName, so a failure is reported under whatever stage last
     * wrote it.
     */
    private var currentStep: String = ""

    /**
     * Returns Right only after the core sync, monitoring and any supporting asset loading all
     * succeed; it then clears the session and emits Finish. Any exception that escapes the steps,
     * including one thrown by the parallel asset job, lands in the outer catch and becomes a Left
     * labelled with the current step.
     */
    override suspend fun runBackgroundSync(
        isAfterLogin: Boolean,
        onProgress: suspend (SyncProgress) -> Unit
    ): Either<SuperAppFailure, Unit> {
        return try {
            val role = userManagerPreferences.getRole()
            val start = System.currentTimeMillis()
            this.isAfterLogin = isAfterLogin

            Timber.d("SyncRepositoryBackgroundIndependent: 🚀 Starting sync process - isAfterLogin: $isAfterLogin")

            // When the deduction fee flag is on, misc data, the session id, the FCM token, FAQs
            // and saved forms are reset before anything new is fetched.
            if (configManager.isDeductionFeeEnabled) {
                clearLocalData()
            }
            // Cleared after clearLocalData so that a label from an earlier run does not carry into
            // this run's failures.
            currentStep = ""

            // Run core sync before monitoring
            pendingIds.clear()
            completedIds.clear()
            
            // The core sync must succeed first; monitoring is never attempted when it returns a
            // Left.
            when (val syncResult = syncTask(role, onProgress)) {
                is Either.Left -> return Either.Left(syncResult.value)
                is Either.Right -> Unit
            }

            // Run monitoring and supporting operations in parallel
            val monitoringResult = coroutineScope {
                // Supporting operations run only when video is disabled
                val supportingOpsJob = if (!configManager.isVideoEnabled) {
                    // Loading surprise-visit questions reads assets and writes to storage, so it
                    // runs on the IO dispatcher. When video is enabled no job exists and the later
                    // await is skipped.
                    async(Dispatchers.IO) {
                        convertSvQuestionJson()
                    }
                } else {
                    null
                }
                
                // Run monitoring in parallel
                val monitoringJob = async {
                    // Monitoring inherits the caller's dispatcher and runs at the same time as the
                    // asset job.
                    syncMonitoring(onProgress)
                }
                
                // Wait for supporting operations first, if they exist
                supportingOpsJob?.await()
                
                // Then wait for the monitoring result
                val monitoringResult = monitoringJob.await()
                
                // If the asset job throws, awaiting it rethrows and coroutineScope cancels the
                // monitoring job, so this result is never reached and the outer catch reports the
                // error.
                monitoringResult
            }
            
            // A monitoring Left is logged and returned as it is, so the session is not cleared and
            // Finish is not emitted.
            when (monitoringResult) {
                is Either.Left -> {
                    Timber.w("SyncRepositoryBackgroundIndependent: Monitoring sync failed - ${monitoringResult.value.message}")
                    return Either.Left(monitoringResult.value)
                }
                is Either.Right -> Unit
            }

            // Clear session
            userPreferences.clearSession()
            // Finish is emitted only on the fully successful path, after the session is cleared.
            onProgress(SyncProgress.Finish("Success"))

            val elapsed = System.currentTimeMillis() - start
            Timber.d("SyncRepositoryBackgroundIndependent: Sync completed successfully in ${elapsed}ms")

            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "SyncRepositoryBackgroundIndependent: Exception during sync")
            // processName is whatever currentStep holds when the exception escapes. Because
            // monitoring sets its own label early, that can be the monitoring label even when the
            // asset job failed.
            Either.Left(SuperAppFailure(message = e.message.orEmpty(), processName = currentStep))
        }
    }

    /**
     * Fetches the sync payload and saves it in two ordered groups, lending first and misc second,
     * stopping at the first Left. The group methods build their own failures, so the processName
     * copy in this catch applies only to exceptions thrown directly in this method.
     */
    private suspend fun syncTask(
        role: String,
        onProgress: suspend (SyncProgress) -> Unit
    ): Either<SuperAppFailure, Unit> {
        return try {
            // Step 1: Sync
            currentStep = if (role == "Area Manager" || role == "Regional Manager") {
                // Area Manager and Regional Manager roles skip the remote call entirely: they get
                // one zero-progress update and an immediate Right, and currentStep stays
                // unassigned. Monitoring still runs afterwards.
                onProgress(SyncProgress.LoadingProgress(0, "Sync started ..."))
                return Either.Right(Unit)
            } else {
                "Sync started ..."
            }

            // Any exception from the remote call, such as a CustomException with a status code, is
            // handled by this method's catch.
            val syncResponse = syncRemoteDataSource.sync()
            val data = syncResponse.data
            
            onProgress(SyncProgress.LoadingProgress(0, currentStep))

            delay(350)

            // Written before the null check below, so even a response with no data updates this
            // flag and firestoreEnabled. The == true comparison makes a missing Firestore flag
            // count as false.
            syncFlagPreferences.setSyncInProgress(data?.featureFlag?.isHideWeeklyPage.toBooleanOrFalse())

            firestoreEnabled = data?.featureFlag?.syncFirestore?.isFirestoreEnabled() == true

            // A payload with no data counts as success, and neither save group runs.
            if (data == null) return Either.Right(Unit)

            // Save lending group; if it fails, propagate failure
            when (val lendingResult = saveLendingGroup(data, onProgress)) {
                is Either.Left -> return Either.Left(lendingResult.value)
                else -> {}
            }

            when (val miscGroupResult = saveMiscGroup(data, onProgress)) {
                is Either.Left -> return Either.Left(miscGroupResult.value)
                else -> {}
            }

            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "SyncRepositoryBackgroundIndependent: Error in syncTask")
            // Only a CustomException with a non-blank message goes through buildFailure, which
            // reports the stage to the tracker and replaces the message with the mapped text; no
            // code range is checked here. Example: code 503 with message "x" yields code 503 with
            // the 503 mapping as its message.
            return if (e is CustomException && !e.message.isNullOrBlank()) {
                Either.Left(buildFailure(syncStatusEventTracker, e, currentStep))
            } else {
                Either.Left(e.toSuperAppFailure().copy(processName = currentStep))
            }
        }
    }

    /**
     * Loan metadata is stored only when the payload's loan flag is true. The document-form and
     * quiz assets are loaded only when video is disabled. Any exception becomes a Left without a
     * processName, and syncTask returns it unchanged.
     */
    private suspend fun saveLendingGroup(
        data: SyncResponse,
        onProgress: suspend (SyncProgress) -> Unit
    ): Either<SuperAppFailure, Unit> {
        return try {
            if (data.featureFlag?.syncFirestore?.isLoanEnabled.isTrue()) {
                saveLoans(data)
            }

            if (!configManager.isVideoEnabled) {
                convertDocumentFormJson()
                convertUkValQuizJson()
            }

            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "SyncRepositoryBackgroundIndependent: Error in saveLendingGroup")
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Emits the payload date, or an empty string when it is missing, then inserts the LOA rows and
     * the miscellaneous record, each only when present.
     */
    private suspend fun saveMiscGroup(
        data: SyncResponse,
        onProgress: suspend (SyncProgress) -> Unit
    ): Either<SuperAppFailure, Unit> {
        return try {
            onProgress(SyncProgress.SavingMiscGroup(data.miscellaneous?.currentDate ?: ""))

            onProgress(SyncProgress.LoadingProgress(message = "Inserting LOA data ..."))
            data.loaData?.let { loaDataDao.insertAll(it) }

            delay(350)
            onProgress(SyncProgress.LoadingProgress(message = "Saving misc ..."))
            data.miscellaneous?.let {
                miscLocalDataSource.insertMiscellaneous(it)
                // A missing blur threshold defaults to "50". A non-numeric value makes toInt throw
                // NumberFormatException, which the catch turns into a Left.
                val blurThreshold = it.imageConfiguration?.blurThreshold ?: "50"
                userManagerPreferences.setUserStatus(blurThreshold.toInt())
            }

            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "SyncRepositoryBackgroundIndependent: Error in saveMiscGroup")
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Fetches monitoring data, converts its agents to entities and stores them. A response without
     * data becomes a Left built from the server message, or a fixed fallback text when that is
     * missing, under the monitoring label.
     */
    private suspend fun syncMonitoring(
        onProgress: suspend (SyncProgress) -> Unit
    ): Either<SuperAppFailure, Unit> {
        return try {
            // Set before the remote call, so failures from this point on, here or in the outer
            // catch, carry the monitoring label.
            currentStep = "Saving monitoring loans ..."

            val monitoringResponse = monitoringRemoteDataSource.syncMonitoringTask()
            val monitoring = monitoringResponse.data
                ?: return Either.Left(
                    SuperAppFailure(
                        message = monitoringResponse.message.valueOrDefault("Terjadi kesalahan, silakan coba beberapa saat lagi"),
                        processName = "Saving monitoring loans ..."
                    )
                )


            delay(350)
            onProgress(SyncProgress.LoadingProgress(message = "Saving monitoring loans ..."))
            val agentMonitoring = monitoring.agents.toEntities()
            monitoringLocalDataSource.insertAgentMonitorings(agentMonitoring)

            Either.Right(Unit)
        } catch (e: Exception) {
            Timber.e(e, "SyncRepositoryBackgroundIndependent: Error in syncMonitoring")
            val failure = when {
                // Only a CustomException with a code from 400 to 599 and a non-blank message gets
                // the mapped text and a tracker event. For example, code 1003 falls through to the
                // generic conversion even though getErrorMessage has an entry for it.
                e is CustomException && e.code in 400..599 && !e.message.isNullOrBlank() -> {
                    buildFailure(syncStatusEventTracker, e, currentStep)
                }
                else -> {
                    e.toSuperAppFailure().copy(processName = currentStep)
                }
            }
            Either.Left(failure)
        }
    }


    /**
     * Parses the whole document-form asset as a list with the injected Gson and stores it in one
     * insert; any parse or insert exception propagates to saveLendingGroup.
     */
    private suspend fun convertDocumentFormJson() {
        val jsonString = readDocumentFormJson(context)
        val type = object : TypeToken<List<DocumentForm>>() {}.type
        val list: List<DocumentForm> = gson.fromJson(jsonString, type)
        documentFormLocalDataSource.insertDocumentForms(list)
    }

    /**
     * Reads the five surprise-visit question assets in a fixed order, each holding one question
     * entity rather than a list. An asset whose text is null (its reader failed) or blank is
     * skipped, and the others are still inserted one by one.
     */
    private suspend fun convertSvQuestionJson() {
        val json = readSvPelayananQuestionJson(context)
        val json2 = readSvDisbursementQuestionJson(context)
        val json3 = readSvUkQuestionJson(context)
        val json4 = readSvUpkQuestionJson(context)
        val json5 = readSvPostDisbursementQuestionJson(context)
        val jsonList = listOf(json, json2, json3, json4, json5)

        for (jsonString in jsonList) {
            if (!jsonString.isNullOrBlank()) {
                val surpriseVisitQuestion: SurpriseVisitQuestionEntity =
                    Gson().fromJson(
                        jsonString,
                        object : TypeToken<SurpriseVisitQuestionEntity>() {}.type
                    )
                surpriseVisitRepository.insertQuestion(surpriseVisitQuestion)
            }
        }
    }

    /**
     * Saves the quiz list only when the asset text is non-blank; a missing or empty asset leaves
     * stored quizzes untouched.
     */
    private suspend fun convertUkValQuizJson() {
        val json6 = readUkValQuestionJson(context)
        if (!json6.isNullOrBlank()) {
            val ukValQuizes: List<UkValQuizDomain> =
                Gson().fromJson(
                    json6,
                    object : TypeToken<List<UkValQuizDomain>>() {}.type
                )
            ukValRevampRepository.saveQuizzes(ukValQuizes)
        }
    }

    /**
     * Called only when the deduction fee flag is on. The session id and FCM token are overwritten
     * with empty strings, and stored forms are deleted.
     */
    private suspend fun clearLocalData() {
        miscLocalDataSource.clearMisc()
        commonPreferences.setSessionId("")
        commonPreferences.setFcmToken("")
        faqRepository.syncFaqs()
        formRepository.deleteAllForms()
    }

    /**
     * A null or empty loan list is skipped, so existing loan meta bills stay as they are.
     */
    private suspend fun saveLoans(data: SyncResponse) {
        data.loans?.takeIf { it.isNotEmpty() }?.let {
            loanMetaBillLocalDataSource.insertLoanMetaBills(it)
        }
    }
}

/**
 * Maps a status code to user-facing text, checking the explicit codes before the 506..599 range.
 * Examples: 502 has its own entry, 550 falls to the range branch, and 418 or 200 reach the final
 * default.
 */
private fun getErrorMessage(statusCode: Int): String {
    return when (statusCode) {
        1000, 1001, 1002, 1005 -> "Yah , internet Anda terputus"
        1003 -> "Terjadi kesalahan, silakan coba lagi nanti"
        1004 -> "Pengaturan waktu HP tidak sesuai"
        1006 -> "Ada kendala, laporkan ke PST"
        1007 -> "Ada sedikit gangguan"
        9999 -> "Ada sedikit gangguan"

        // Server Errors
        500 -> "Ada sedikit gangguan"
        501 -> "Fitur belum tersedia"
        502 -> "Ada sedikit gangguan"
        503 -> "Ada sedikit gangguan"
        504 -> "Koneksi lambat, sesi sudah berakhir"
        505 -> "Versi HTTP tidak didukung"

        // Client Errors
        400 -> "Permintaan tidak valid, mohon periksa data Anda"
        401 -> "Sesi Anda telah berakhir. Silakan logout dan login kembali untuk melanjutkan."
        403 -> "Anda tidak memiliki akses ke fitur ini"
        404 -> "Data tidak ditemukan"
        405 -> "Metode request tidak diizinkan"
        408 -> "Waktu permintaan habis, silakan coba lagi"
        409 -> "Terjadi konflik data, silakan refresh dan coba lagi"
        410 -> "Sumber daya tidak lagi tersedia"
        415 -> "Format file tidak didukung"
        429 -> "Terlalu banyak permintaan, mohon tunggu beberapa saat"

        in 506..599 -> "Ada kendala, laporkan ke PST"
        else -> "Ada kendala memuat data"
    }
}

/**
 * Reports the failed stage to the tracker with the raw exception message, then returns a failure
 * whose message is the mapped text for the code, not the server's. A null processName is tracked
 * as an empty name but stays null in the returned failure.
 */
private fun buildFailure(tracker: SyncStatusEventTracker, e: CustomException, processName: String? = null): SuperAppFailure {
    val code = e.code
    val serverMessage= e.message ?: ""
    val backendMessage = serverMessage.ifBlank { "" }
    val userFriendlyMessage = getErrorMessage(code)

    tracker.trackBackgroundStatus(processName.orEmpty(), false, backendMessage)

    return SuperAppFailure(
        code = code,
        message = userFriendlyMessage,
        processName = processName
    )
}


/**
 * Reads the whole asset as text and closes the reader through use. An IOException, such as a
 * missing asset, is printed and turned into null.
 */
private fun readDocumentFormJson(context: Context): String? {
    return try {
        context.assets.open("document_form.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * First of the five surprise-visit assets read by convertSvQuestionJson; it gives null on
 * IOException.
 */
private fun readSvPelayananQuestionJson(context: Context): String? {
    return try {
        context.assets.open("sv_pelayanan_question.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Second surprise-visit asset; same read-or-null pattern.
 */
private fun readSvDisbursementQuestionJson(context: Context): String? {
    return try {
        context.assets.open("sv_disbursement_question.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Third surprise-visit asset; same read-or-null pattern.
 */
private fun readSvUkQuestionJson(context: Context): String? {
    return try {
        context.assets.open("sv_uk_question.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Fourth surprise-visit asset; same read-or-null pattern.
 */
private fun readSvUpkQuestionJson(context: Context): String? {
    return try {
        context.assets.open("sv_upk_question.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Fifth surprise-visit asset; a null result is skipped by its caller.
 */
private fun readSvPostDisbursementQuestionJson(context: Context): String? {
    return try {
        context.assets.open("sv_post_disbursement_question.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Source for convertUkValQuizJson, which saves nothing when this returns null or blank text.
 */
private fun readUkValQuestionJson(context: Context): String? {
    return try {
        context.assets.open("uk_val_question.json")
            .bufferedReader()
            .use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
