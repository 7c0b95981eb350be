/*
 * Serves the same configuration members as LocalConfigManagerImpl, but reads keys by the same
 * names from Firebase Remote Config instead of SharedPreferences. Scalar members query
 * remoteConfig on each access, so they reflect whatever values are currently activated. JSON
 * members parse the current string with Gson, and most of them fall back to a default model when
 * parsing throws. Two suspend functions fetch and activate new values, and addMaintenanceListener
 * activates pushed updates and then hands the listener a freshly parsed maintenance config. The
 * only cached state is bypassLocationEnabled, taken once when the object is built.
 */
package com.elnera.superapppublic.config

import com.elnera.common.data.local.model.BlackoutDetectionConfig
import com.elnera.common.data.local.model.BlurDetectionConfig
import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.common.extensions.longToInt
import com.elnera.superapppublic.domain.model.AwfInvestorConfig
import com.elnera.superapppublic.domain.model.ChangeRequestConstantsConfig
import com.elnera.superapppublic.domain.model.DeductionFeeConfig
import com.elnera.superapppublic.domain.model.DpdCashMinimumConfig
import com.elnera.superapppublic.domain.model.DraftDeleteConfig
import com.elnera.superapppublic.domain.model.EnableCashHandlingConfig
import com.elnera.superapppublic.domain.model.EnableNewSummaryConfig
import com.elnera.superapppublic.domain.model.HomeInfoConfig
import com.elnera.superapppublic.domain.model.LocationTimeTrackingConfig
import com.elnera.superapppublic.domain.model.PaymentBankUKConfig
import com.elnera.superapppublic.domain.model.TopUpConfig
import com.elnera.superapppublic.domain.model.TopUpDetailConfig
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * RemoteConfigManagerImpl implements ConfigManager for Firebase Remote Config.
 */
class RemoteConfigManagerImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) : ConfigManager {

    // Read once at construction time; later config updates do not change it
    private val bypassLocationEnabled: Boolean = remoteConfig.getBoolean("enable_bypass_location")

    /**
     * Read on every call, so after an activation the new interval is returned.
     * FirebaseRemoteConfig yields 0 for a key with no value.
     */
    override fun getCacheExpiryMillis(): Long =
        remoteConfig.getLong("network_state_updater_interval")

    /**
     * Boolean members see only activated or default values. A key with neither reads as false.
     */
    override val isAlertEnabled get() = remoteConfig.getBoolean("enable_rfc_payment_method")

    override val isAlertOverride get() = remoteConfig.getBoolean("enable_bypass_digisign_branchid")


    override val isBannerEnabled get() = remoteConfig.getBoolean("enable_centralize_camera_monitoring")


    /**
     * Returned as the raw Long, with no narrowing.
     */
    override val bannerTimeout get() = remoteConfig.getLong("time_duration_cache_sync")

    /**
     * Returns true whenever both fetch and activate complete, whether or not new values were
     * applied. Only an exception, which await rethrows from a failed Task, yields false.
     */
    override suspend fun fetchCacheFlag(): Boolean {
        return try {
            // Force fetch with zero expiration to ensure we get the new values
            remoteConfig.fetch(0).await()
            // activate() completes with false when the fetched values were already active, so the
            // else branch means nothing new arrived, not a failure.
            val activated = remoteConfig.activate().await()
            if (activated) {
                Timber.tag("RemoteConfig").d("Force fetch and activate succeeded - new configs applied")
            } else {
                Timber.tag("RemoteConfig").d("Force fetch succeeded but no new configs to activate")
            }
            true
        } catch (e: Exception) {
            Timber.tag("RemoteConfig").e(e, "forceFetchAndActivate failed: ${e.message}")
            false
        }
    }

    override val isCacheOverride get() = remoteConfig.getBoolean("enable_tracking_location")

    /**
     * getString returns "" for a key with no value, so String members here are never null.
     */
    override val deviceId get() = remoteConfig.getString("base_url_file_storage")


    override val deviceName get() = remoteConfig.getString("tnc_tr_ukval")


    /**
     * Malformed JSON makes Gson throw; the error is logged at info level and replaced by
     * DpdCashMinimumConfig().
     */
    override fun getDpdCashMinimumConfig(): DpdCashMinimumConfig {
        return try {
            val configJson = remoteConfig.getString("dpd_cash_minimum")
            gson.fromJson(configJson, DpdCashMinimumConfig::class.java)
        } catch (e: Exception) {
            Timber.i("Error dpdCashMinimum: $e")
            DpdCashMinimumConfig()
        }
    }

    override val isDpdFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_repayment_firestore")

    override val isDpdOverride get() = remoteConfig.getBoolean("enable_monus_firestore")

    override val fontScale get() = remoteConfig.getString("mitra_detail_url")


    override val isFontOverride get() = remoteConfig.getBoolean("enable_submission_hv_v2")


    /**
     * Uses getDouble directly, whereas the local manager parses the same key from text.
     */
    override val discountRate get() = remoteConfig.getDouble("number_chunk_parallel")


    override val isDiscountOverride get() = remoteConfig.getBoolean("enable_modal_sosialisasi")


    override fun isFaceDetectionEnabled(): Boolean =
        remoteConfig.getBoolean("enable_bypass_geojson")

    override fun isBlackoutCheckEnabled() =
        remoteConfig.getBoolean("enable_map_geojson")

    /**
     * A Gson exception on malformed JSON is swallowed without logging, and DeductionFeeConfig() is
     * returned.
     */
    override val deductionFeeConfig: DeductionFeeConfig get() {
        return try {
            val configJson = remoteConfig.getString("deduction_admin_fee")
            gson.fromJson(configJson, DeductionFeeConfig::class.java)
        } catch (e: Exception) {
            DeductionFeeConfig()
        }
    }

    override val isDeductionFeeEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_remove_local_data_misc")

    override val isExportFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_required_deductions")

    override val isEnrolmentEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_sync_cache_dialog")

    override val isEnrolmentOverride: Boolean get() =
        remoteConfig.getBoolean("enable_bayar_lebih_tanpa_angsuran")

    override val isFaqEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_centralize_camera_uk")

    override fun isForceUpdateEnabled(): Boolean =
        remoteConfig.getBoolean("enable_geojson_layer")

    override val isHomeEnabled get() = remoteConfig.getBoolean("enable_checkin_repayment")

    override val isYearlyStatementEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_checkin_mv")

    override val isInAppReviewEnabled get() =
        remoteConfig.getBoolean("enable_upload_via_worker")

    override val isInAppReviewOverride get() =
        remoteConfig.getBoolean("enable_centralize_camera_surprise_visit")

    override val isInvestorFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_cache_loan_firestore")

    override val isInvestorFeatureOverride: Boolean get() =
        remoteConfig.getBoolean("enable_disbursement_deduction_api")

    override val isJailbreakCheckEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_submission_repayment_v2")

    override val isJourneyTrackingEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_sv_firestore")

    override val isJourneyTrackingOverride: Boolean get() =
        remoteConfig.getBoolean("enable_firestore_read_uk_val")

    override val isKeyFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_submission_schedule_hv_v2")

    override val isKeyFeatureOverride: Boolean get() =
        remoteConfig.getBoolean("enable_webview_menu_mitra")

    override val isKioskModeEnabled get() = remoteConfig.getBoolean("enable_force_update")

    override val isLoginFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_hide_uk_creation")

    override fun isMaintenanceEnabled() =
        remoteConfig.getBoolean("enable_network_state_updater")


    override val isMaintenanceOverride get() =
        remoteConfig.getBoolean("enable_firebase_storage_csr")


    override val isNavigationEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_mv_firestore")

    override val isNavigationOverride: Boolean get() =
        remoteConfig.getBoolean("enable_submission_mv_v2")

    override val isNotificationEnabled get() =
        remoteConfig.getBoolean("enable_centralize_camera_komite_lapang")


    override val isNotificationOverride get() = remoteConfig.getBoolean("enable_photo_mv")

    override val isOfferFeatureEnabled get() =
        remoteConfig.getBoolean("enable_photo_repayment")


    override val isOnboardingEnabled get() = remoteConfig.getBoolean("enable_photo_hv")

    override val isOnboardingOverride get() =
        remoteConfig.getBoolean("enable_revamp_repayment")


    override val isPaymentFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_schedule_hv_firestore")

    override val isPinFeatureEnabled get() =
        remoteConfig.getBoolean("enable_cache_customer_firestore")


    override val isQrScanEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_takeout_sync")

    override val isQuoteFeatureEnabled get() =
        remoteConfig.getBoolean("enable_reupload_akad_document")

    override val isReportingEnabled get() =
        remoteConfig.getBoolean("enable_listen_status_task")

    override val isReportingOverride: Boolean get() =
        remoteConfig.getBoolean("enable_home_visit_firestore")

    override val isRewardFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_disbursement_firestore")

    override val isSecurityOverride get() =
        remoteConfig.getBoolean("enable_in_app_update")


    override val isSupportChatEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_krakend_ddd_fs")

    override val isTermsFeatureOverride get() =
        remoteConfig.getBoolean("enable_task_result")

    override val isTransferFeatureEnabled get() =
        remoteConfig.getBoolean("enable_read_survey_firestore")


    override val isUnlockEnabled get() = remoteConfig.getBoolean("enable_mitra_quality_v2")

    override val isUnlockOverride get() = remoteConfig.getBoolean("enable_tns_ocr")

    override val isUpgradeEnabled get() =
        remoteConfig.getBoolean("enable_centralize_camera_document")


    override val isUpgradeOverride get() = remoteConfig.getBoolean("simulate_app_install_dialog")


    override val isVideoEnabled get() = remoteConfig.getBoolean("enable_default_misc_data")


    override val isVoucherEnabled get() =
        remoteConfig.getBoolean("enable_block_sign_akad_button")


    override val isWalletFeatureEnabled get() =
        remoteConfig.getBoolean("enable_firestore_read_uk")


    override val isWidgetEnabled get() = remoteConfig.getBoolean("enable_top_up_modal")

    override val isWidgetOverride get() =
        remoteConfig.getBoolean("enable_online_repayment")


    override val isCashFeatureEnabled get() =
        remoteConfig.getBoolean("enable_submission_monus_v2")


    override val isCashFeatureOverride get() =
        remoteConfig.getBoolean("enable_closing_by_branch")

    /**
     * There is no empty-string check here, unlike the local manager. Any exception during the read
     * or parse is logged and an empty list returned.
     */
    override val blockedList: List<String> get() {
        return try {
            val json = remoteConfig.getString("reason_split")
            gson.fromJson(json, Array<String>::class.java).toList()
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse reason_split config")
            emptyList()
        }
    }


    /**
     * Has no try/catch, so a Gson exception from malformed JSON reaches the caller.
     */
    override val awfInvestorSettings: AwfInvestorConfig get() {
        val configJson = remoteConfig.getString("awf_investor")
        return gson.fromJson(configJson, AwfInvestorConfig::class.java)
    }

    override val isZoneFeatureEnabled get() =
        remoteConfig.getBoolean("enable_change_request")

    override fun isNewContractFlowEnabled() = remoteConfig.getBoolean("enable_new_contract_flow")

    override fun isRestructureMajelisEnabled() = remoteConfig.getBoolean("enable_restructure_majelis")

    override fun isChangeMajelisEnabled() = remoteConfig.getBoolean("enable_change_majelis")

    /**
     * Narrowed through longToInt, not the plain toInt used by homeRefreshInterval.
     */
    override val maxRetryCount get() =
        remoteConfig.getLong("reassigned_days").longToInt()

    /**
     * Parses without a catch, so a Gson exception from malformed JSON reaches the caller.
     */
    override val draftDeleteConfig: DraftDeleteConfig get() = gson.fromJson(
        remoteConfig.getString("enable_draft_delete_by_task_type"),
        DraftDeleteConfig::class.java
    )

    override fun getPaymentBankUKConfig(): PaymentBankUKConfig {
        // The catch handles exceptions from malformed JSON by returning PaymentBankUKConfig().
        return try {
            val configJson = remoteConfig.getString("payment_bank_uk_config")
            gson.fromJson(configJson, PaymentBankUKConfig::class.java)
                ?: PaymentBankUKConfig() // Fallback to default if parsing results in null
        } catch (e: Exception) {
            PaymentBankUKConfig()
        }
    }

    /**
     * Parse failures are logged with their stack trace, and TopUpConfig() is returned.
     */
    override val topUpConfig: TopUpConfig get() {
        return try {
            val jsonConfig = remoteConfig.getString("topup_page_config")
            gson.fromJson(jsonConfig, TopUpConfig::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse topup_page_config")
            TopUpConfig()
        }
    }


    /**
     * Read as a double under the key shown; the local manager parses the same key from text.
     */
    override fun getBlurScoreThreshold() =
        remoteConfig.getDouble("file_size_limit_in_bytes")

    /**
     * Parses without a catch, so a Gson exception from malformed JSON reaches the caller.
     */
    override fun getBlurDetectionConfig(): BlurDetectionConfig {
            val json = remoteConfig.getString("blur_detection_config")
            return gson.fromJson(json, BlurDetectionConfig::class.java)
        }

    /**
     * Any exception while parsing is dropped silently, and BlackoutDetectionConfig() is returned.
     */
    override fun getBlackoutDetectionConfig(): BlackoutDetectionConfig {
        return try {
            val json = remoteConfig.getString("blackout_detection_config")
            gson.fromJson(json, BlackoutDetectionConfig::class.java)
        } catch (_: Exception) {
            BlackoutDetectionConfig()
        }
    }

    override val isYoungUserFlagEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_centralize_camera_sosialisasi")

    override val regionCode: String get() = remoteConfig.getString("mitra_url")

    override val isRegionFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_task_prio")


    /**
     * On a parse failure the fallback is a config holding an empty list.
     */
    override val topUpDetailConfig: TopUpDetailConfig get() {
        return try {
            val jsonConfig = remoteConfig.getString("detail_top_up_content")
            gson.fromJson(jsonConfig, TopUpDetailConfig::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse topup_page_config")
            TopUpDetailConfig(emptyList())
        }
    }


    override val isZeroBalanceFeatureEnabled: Boolean get() =
        remoteConfig.getBoolean("enable_document_firestore")


    /**
     * fetchAndActivate honours the configured minimum fetch interval, unlike the fetch(0) in
     * fetchCacheFlag. The result is Firebase's activation flag, so false covers both "already
     * active" and, through the catch, any failure.
     */
    override suspend fun fetchSecurityFlag(): Boolean {
        return try {
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            Timber.tag("RemoteConfig").i("suspendFetchAndActivate failed $e")
            false
        }
    }

    /**
     * Returns the value cached at construction, unlike every other flag here, which queries
     * remoteConfig on each access.
     */
    override fun isOfflineModeEnabled(): Boolean = bypassLocationEnabled


    override val gatewayUrl get() = remoteConfig.getString("krakend_url")


    override val webBaseUrl get() = remoteConfig.getString("keycloak_url")


    override val helpUrl get() = remoteConfig.getString("image_url")

    override val legalNoticeUrl get() = remoteConfig.getString("webview_ngmis_url")

    override val quoteUrl get() = remoteConfig.getString("awallet_product_name")


    /**
     * toInt keeps only the low 32 bits of the Long. So 60000 stays 60000, but 4294967297 becomes
     * 1.
     */
    override val homeRefreshInterval get() =
        remoteConfig.getLong("dpd_loan_cash_minimum").toInt()

    override val homeInfoConfig: HomeInfoConfig get() {
        return try {
            val json = remoteConfig.getString("home_info_config")
            // The elvis covers Gson returning null, as it does for an empty string. The catch
            // covers malformed JSON.
            gson.fromJson(json, HomeInfoConfig::class.java) ?: HomeInfoConfig()
        } catch (e: Exception) {
            HomeInfoConfig()
        }
    }

    override val versionLabel get() = remoteConfig.getString("support_whatsapp_url")

    override val versionCode get() = remoteConfig.getString("download_url")


    override val welcomeMessage get() =
        remoteConfig.getString("support_email_address")


    /**
     * Has no fallback: a Gson exception propagates, whereas the local manager defaults to
     * ChangeRequestConstantsConfig(emptyList()).
     */
    override fun getChangeRequestConstantsConfig(): ChangeRequestConstantsConfig {
        val json = remoteConfig.getString("change_request_constants")
        return gson.fromJson(json, ChangeRequestConstantsConfig::class.java)
    }

    /**
     * Parse failures are logged at info level, and EnableCashHandlingConfig() is returned.
     */
    override val enableCashHandlingConfig: EnableCashHandlingConfig get() {
        return try {
            val json = remoteConfig.getString("enable_cash_handling")
            gson.fromJson(json, EnableCashHandlingConfig::class.java)
        } catch (e: Exception) {
            Timber.i("Error dpdCashMinimum: $e")
            EnableCashHandlingConfig()
        }
    }

    /**
     * Any exception while parsing is dropped silently, and EnableNewSummaryConfig() is returned.
     */
    override fun getEnableNewSummaryConfig(): EnableNewSummaryConfig {
            return try {
                val json = remoteConfig.getString("enable_new_summary")
                gson.fromJson(json, EnableNewSummaryConfig::class.java)
            } catch (_: Exception) {
                EnableNewSummaryConfig()
            }
        }

    /**
     * Also called from the update listener below, so its null and exception fallbacks decide what
     * listeners see after a pushed change.
     */
    override fun getMaintenanceConfig(): MaintenanceConfig {
        return try {
            val configJson = remoteConfig.getString("maintenance_config")
            val config: MaintenanceConfig? = gson.fromJson(configJson, MaintenanceConfig::class.java)
            config ?: MaintenanceConfig()
        } catch (_: Exception) {
            MaintenanceConfig()
        }
    }

    override fun addMaintenanceListener(listener: (MaintenanceConfig) -> Unit): () -> Unit {
        Timber.tag("RemoteConfig").d("addMaintenanceConfigListener: registering real-time listener")
        // Registers for real-time updates. onUpdate fires for any changed keys, and updatedKeys is
        // only logged, never filtered on.
        val registration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.tag("RemoteConfig").d("onUpdate: updatedKeys=%s", configUpdate.updatedKeys)
                // Pushed values are fetched but not yet active when onUpdate runs. Activating
                // first is what lets getMaintenanceConfig read them.
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val config = getMaintenanceConfig()
                        Timber.tag("RemoteConfig").d(
                            "activate success \u2013 maintenance isEnabled=%s blockAll=%s",
                            config.isEnabled, config.blockAll
                        )
                        // Called after every successful activation, whichever keys changed, so the
                        // listener can receive an unchanged maintenance config.
                        listener(config)
                    } else {
                        // On a failed activation the listener is not invoked; the previously
                        // active values stay in effect.
                        Timber.tag("RemoteConfig").w("activate failed: %s", task.exception?.message)
                    }
                }
            }

            // Errors are only logged. The registration stays in place and the listener is not
            // called.
            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.tag("RemoteConfig").w("Config update error with code: " + error.code + ", message: " + error.message)
            }
        })

        // The returned closure removes this registration, which stops further onUpdate calls.
        return { registration.remove() }
    }


    /**
     * On a parse failure this returns a fixed AwfInvestorConfig with populated fields, whereas the
     * local manager falls back to AwfInvestorConfig().
     */
    override fun getAwfInvestorConfig(): AwfInvestorConfig {
        return try {
            val configJson = remoteConfig.getString("awf_joint_financing_investor")
            gson.fromJson(configJson, AwfInvestorConfig::class.java)
        } catch (_: Exception) {
            AwfInvestorConfig(
                ids = listOf("693893"),
                name = "AWF Joint Financing",
                filename = "awf_join_finance_tnc",
                version = "1.0.0",
                id = "1"
            )
        }
    }

    /**
     * Both a null result and an exception fall back to LocationTimeTrackingConfig().
     */
    override val locationTimeTrackingConfig: LocationTimeTrackingConfig get() {
        return try {
            val configJson = remoteConfig.getString("location_time_tracking_config")
            val config: LocationTimeTrackingConfig? = gson.fromJson(configJson, LocationTimeTrackingConfig::class.java)
            config ?: LocationTimeTrackingConfig()
        } catch (_: Exception) {
            LocationTimeTrackingConfig()
        }
    }

    /**
     * Any exception while parsing is dropped silently, and CsrVersionsConfig() is returned.
     */
    override fun getCsrVersionsConfig(): CsrVersionsConfig {
        return try {
            val config = remoteConfig.getString("csr_versions_config")
            gson.fromJson(config, CsrVersionsConfig::class.java)
        } catch (_: Exception) {
            CsrVersionsConfig()
        }
    }
}
