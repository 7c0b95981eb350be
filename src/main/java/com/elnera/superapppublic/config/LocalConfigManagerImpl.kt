/*
 * Serves configuration values to the app by reading them from an injected SharedPreferences store
 * each time a member is accessed, rather than loading them once. Five private helpers wrap
 * SharedPreferencesUtils for longs, text-encoded doubles, strings, booleans and Gson-parsed
 * objects. Every public member picks one helper and one string key. JSON-backed members add their
 * own defaults so callers get an object even when nothing usable is stored. No call order is
 * required, and nothing is cached, so a value written elsewhere shows up on the next read. The
 * only callback path is addMaintenanceListener, which watches one preference key.
 */
package com.elnera.superapppublic.config

import android.content.SharedPreferences
import com.elnera.common.data.local.model.BlackoutDetectionConfig
import com.elnera.common.data.local.model.BlurDetectionConfig
import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.common.extensions.longToInt
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.utils.SharedPreferencesUtils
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
import com.google.gson.Gson
import timber.log.Timber

/**
 * Holds no state besides the SharedPreferences to read from and the Gson instance, which
 * getObjectPref and draftDeleteConfig both use. Because nothing is cached, every getter returns
 * whatever is stored at the moment it runs.
 */
class LocalConfigManagerImpl(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : ConfigManager {

    /**
     * Used by getCacheExpiryMillis, bannerTimeout, homeRefreshInterval and maxRetryCount. The last
     * two narrow the Long to Int afterwards.
     */
    private fun getLongPref(key: String) = SharedPreferencesUtils.getLong(sharedPreferences, key)
    private fun getDoublePref(key: String) =
        SharedPreferencesUtils.getStringWithPrefix(sharedPreferences, key)?.toDoubleOrNull().toDoubleOrZero()

    /**
     * orEmpty turns a null from SharedPreferencesUtils into "", so String members built on this
     * helper are never null. An absent key and an empty stored string look the same to callers.
     */
    private fun getStringPref(key: String) =
        SharedPreferencesUtils.getStringWithPrefix(sharedPreferences, key).orEmpty()
    /**
     * Backs the feature flags below. Each access reads the store again, so changing a stored flag
     * takes effect on the next read without rebuilding this object.
     */
    private fun getBooleanPref(key: String) = SharedPreferencesUtils.getBoolean(sharedPreferences, key)
    /**
     * Returns null instead of a default, so each JSON-backed member supplies its own fallback.
     * Some use ?: with a no-argument constructor; others force !! and catch the exception that
     * follows.
     */
    private fun <T> getObjectPref(key: String, clazz: Class<T>): T? =
        SharedPreferencesUtils.getObjectFromJson(sharedPreferences, gson, key, clazz)

    /**
     * Reports success without doing any work, since values are read from local preferences on
     * demand and there is nothing to fetch.
     */
    override suspend fun fetchSecurityFlag(): Boolean {
        return true
    }

    /**
     * Also returns true with no refresh step, because reads go straight to SharedPreferences.
     */
    override suspend fun fetchCacheFlag(): Boolean {
        return true
    }

    override val legalNoticeUrl get() = getStringPref("webview_ngmis_url")
    override fun getCacheExpiryMillis() = getLongPref("network_state_updater_interval")
    override val helpUrl get() = getStringPref("image_url")

    /**
     * The stored Long is narrowed with toInt, which keeps only the low 32 bits. So 60000 stays
     * 60000, but 4294967297 becomes 1.
     */
    override val homeRefreshInterval: Int
        get() = getLongPref("dpd_loan_cash_minimum").toInt()


    // Notifies the listener whenever the locally stored maintenance config changes;
    // the returned function unregisters it again.
    override fun addMaintenanceListener(listener: (MaintenanceConfig) -> Unit): () -> Unit {
        // Only a change to "maintenance_config" triggers the callback. Any other key, or a null
        // key, fails the equality check and is ignored.
        val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "maintenance_config") {
                // The raw string is read only for the log line. The listener gets the parsed
                // object from getMaintenanceConfig, which substitutes MaintenanceConfig() when
                // getObjectPref returns null.
                val value = getStringPref(key)
                Timber.d("LocalConfigManagerImpl \u2013 maintenance config changed locally. Value: $value")
                listener(getMaintenanceConfig())
            }
        }
        // The returned closure captures this same preferenceListener instance, so invoking it
        // unregisters exactly the instance registered here.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        return { sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener) }
    }

    /**
     * A null from getObjectPref is replaced by DeductionFeeConfig(), so callers never receive
     * null.
     */
    override val deductionFeeConfig: DeductionFeeConfig
        get() = getObjectPref("deduction_admin_fee", DeductionFeeConfig::class.java) ?: DeductionFeeConfig()

    override fun getPaymentBankUKConfig(): PaymentBankUKConfig =
        getObjectPref("payment_bank_uk_config", PaymentBankUKConfig::class.java) ?: PaymentBankUKConfig()

    /**
     * Each flag from here on is a fresh getBooleanPref read of the string key shown.
     * RemoteConfigManagerImpl reads the same key string for these members, so the two
     * implementations agree only while those strings match.
     */
    override val isKioskModeEnabled get() = getBooleanPref("enable_force_update")
    override val webBaseUrl get() = getStringPref("keycloak_url")
    override val regionCode get() = getStringPref("mitra_url")
    override val isRegionFeatureEnabled get() = getBooleanPref("enable_task_prio")
    override val isJourneyTrackingOverride get() = getBooleanPref("enable_firestore_read_uk_val")
    override val isJourneyTrackingEnabled get() = getBooleanPref("enable_sv_firestore")
    override val isTransferFeatureEnabled get() = getBooleanPref("enable_read_survey_firestore")

    override fun isMaintenanceEnabled() = getBooleanPref("enable_network_state_updater")
    override val isPinFeatureEnabled get() = getBooleanPref("enable_cache_customer_firestore")
    override val isUnlockEnabled get() = getBooleanPref("enable_mitra_quality_v2")
    override val isUnlockOverride get() = getBooleanPref("enable_tns_ocr")
    override val isUpgradeOverride get() = getBooleanPref("simulate_app_install_dialog")
    /**
     * Parsed from text through getDoublePref, whereas the remote manager reads the same key with
     * getDouble.
     */
    override val discountRate get() = getDoublePref("number_chunk_parallel")
    override val isDiscountOverride get() = getBooleanPref("enable_modal_sosialisasi")
    override val isInAppReviewEnabled get() = getBooleanPref("enable_upload_via_worker")
    override val isInAppReviewOverride get() = getBooleanPref("enable_centralize_camera_surprise_visit")
    override val isSupportChatEnabled get() = getBooleanPref("enable_krakend_ddd_fs")

    /**
     * These String members go through getStringPref, so an absent key gives "" rather than null.
     */
    override val versionCode get() = getStringPref("download_url")
    override val deviceName get() = getStringPref("tnc_tr_ukval")
    override val deviceId get() = getStringPref("base_url_file_storage")
    override val welcomeMessage get() = getStringPref("support_email_address")
    override val gatewayUrl get() = getStringPref("krakend_url")
    override val versionLabel get() = getStringPref("support_whatsapp_url")
    override val fontScale get() = getStringPref("mitra_detail_url")
    override val quoteUrl get() = getStringPref("awallet_product_name")

    override val isWalletFeatureEnabled get() = getBooleanPref("enable_firestore_read_uk")

    override val isReportingEnabled get() = getBooleanPref("enable_listen_status_task")

    override val isKeyFeatureOverride get() = getBooleanPref("enable_webview_menu_mitra")
    override val isKeyFeatureEnabled get() = getBooleanPref("enable_submission_schedule_hv_v2")
    override val isDeductionFeeEnabled get() = getBooleanPref("enable_remove_local_data_misc")
    override fun isFaceDetectionEnabled() = getBooleanPref("enable_bypass_geojson")
    override val isDpdFeatureEnabled get() = getBooleanPref("enable_repayment_firestore")
    override val isEnrolmentEnabled get() = getBooleanPref("enable_sync_cache_dialog")
    override val isEnrolmentOverride get() = getBooleanPref("enable_bayar_lebih_tanpa_angsuran")
    override val isFaqEnabled get() = getBooleanPref("enable_centralize_camera_uk")
    override val isCacheOverride get() = getBooleanPref("enable_tracking_location")
    override val isZeroBalanceFeatureEnabled get() = getBooleanPref("enable_document_firestore")
    override val isNotificationEnabled get() = getBooleanPref("enable_centralize_camera_komite_lapang")
    override val isNotificationOverride get() = getBooleanPref("enable_photo_mv")

    override val isNavigationEnabled get() = getBooleanPref("enable_mv_firestore")

    override val isNavigationOverride get() = getBooleanPref("enable_submission_mv_v2")
    override val isOnboardingEnabled get() = getBooleanPref("enable_photo_hv")
    override val isOnboardingOverride get() = getBooleanPref("enable_revamp_repayment")
    override val isDpdOverride get() = getBooleanPref("enable_monus_firestore")
    override val isInvestorFeatureOverride get() = getBooleanPref("enable_disbursement_deduction_api")
    override val isInvestorFeatureEnabled get() = getBooleanPref("enable_cache_loan_firestore")
    override val isPaymentFeatureEnabled get() = getBooleanPref("enable_schedule_hv_firestore")
    override val isQuoteFeatureEnabled get() = getBooleanPref("enable_reupload_akad_document")
    override val isReportingOverride get() = getBooleanPref("enable_home_visit_firestore")
    override val isRewardFeatureEnabled get() = getBooleanPref("enable_disbursement_firestore")
    override val isSecurityOverride get() = getBooleanPref("enable_in_app_update")
    override val isVoucherEnabled get() = getBooleanPref("enable_block_sign_akad_button")
    override val isAlertEnabled get() = getBooleanPref("enable_rfc_payment_method")
    override val isAlertOverride get() = getBooleanPref("enable_bypass_digisign_branchid")
    override val isBannerEnabled get() = getBooleanPref("enable_centralize_camera_monitoring")
    override fun isBlackoutCheckEnabled() = getBooleanPref("enable_map_geojson")
    override val isJailbreakCheckEnabled get() = getBooleanPref("enable_submission_repayment_v2")
    override val isLoginFeatureEnabled get() = getBooleanPref("enable_hide_uk_creation")
    override val isOfferFeatureEnabled get() = getBooleanPref("enable_photo_repayment")
    override fun isOfflineModeEnabled() = getBooleanPref("enable_bypass_location")
    override val isTermsFeatureOverride get() = getBooleanPref("enable_task_result")
    override val isUpgradeEnabled get() = getBooleanPref("enable_centralize_camera_document")
    override val isVideoEnabled get() = getBooleanPref("enable_default_misc_data")
    override val isWidgetEnabled get() = getBooleanPref("enable_top_up_modal")
    override val isWidgetOverride get() = getBooleanPref("enable_online_repayment")
    override val isYoungUserFlagEnabled get() = getBooleanPref("enable_centralize_camera_sosialisasi")
    override val isYearlyStatementEnabled get() = getBooleanPref("enable_checkin_mv")
    override val isHomeEnabled get() = getBooleanPref("enable_checkin_repayment")
    override val isCashFeatureEnabled get() = getBooleanPref("enable_submission_monus_v2")
    override val isCashFeatureOverride get() = getBooleanPref("enable_closing_by_branch")
    override val isQrScanEnabled get() = getBooleanPref("enable_takeout_sync")
    override val isFontOverride get() = getBooleanPref("enable_submission_hv_v2")
    override val isExportFeatureEnabled get() = getBooleanPref("enable_required_deductions")
    override val isMaintenanceOverride get() = getBooleanPref("enable_firebase_storage_csr")
    override fun isForceUpdateEnabled() = getBooleanPref("enable_geojson_layer")

    /**
     * Returned as the raw Long, with no narrowing to Int.
     */
    override val bannerTimeout get() = getLongPref("time_duration_cache_sync")

    /**
     * A null from getObjectPref falls back to CsrVersionsConfig().
     */
    override fun getCsrVersionsConfig(): CsrVersionsConfig =
        getObjectPref("csr_versions_config", CsrVersionsConfig::class.java) ?: CsrVersionsConfig()

    /**
     * The try/catch covers two failures: the NullPointerException that !! throws when
     * getObjectPref returns null, and any exception raised while reading or parsing. Both are
     * logged and replaced by DpdCashMinimumConfig().
     */
    override fun getDpdCashMinimumConfig(): DpdCashMinimumConfig =
        try {
            getObjectPref("dpd_cash_minimum", DpdCashMinimumConfig::class.java)!!
        } catch (e: Exception) {
            Timber.e("Error dpdCashMinimum: $e")
            DpdCashMinimumConfig()
        }

    /**
     * Follows the same !!-then-catch shape, so both a missing entry and a failed load end as a
     * logged TopUpConfig().
     */
    override val topUpConfig: TopUpConfig
        get() = try {
            getObjectPref("topup_page_config", TopUpConfig::class.java)!!
        } catch (e: Exception) {
            Timber.e("Error topupPageConfig: $e")
            TopUpConfig()
        }

    /**
     * The fallback is TopUpDetailConfig(listOf()), an instance holding an empty list.
     */
    override val topUpDetailConfig: TopUpDetailConfig
        get() = try {
            getObjectPref("detail_top_up_content", TopUpDetailConfig::class.java)!!
        } catch (e: Exception) {
            Timber.e("Error topupDetailPageConfig: $e")
            TopUpDetailConfig(listOf())
        }

    /**
     * Unlike the neighbouring getters, a null or failed read here falls back to the default
     * without logging.
     */
    override val locationTimeTrackingConfig: LocationTimeTrackingConfig
        get() = try {
            getObjectPref(
                "location_time_tracking_config",
                LocationTimeTrackingConfig::class.java
            )!!
        } catch (e: Exception) {
            LocationTimeTrackingConfig()
        }

    /**
     * Narrowed through longToInt, not the plain toInt used by homeRefreshInterval.
     */
    override val maxRetryCount get() = getLongPref("reassigned_days").longToInt()

    /**
     * Also called from the maintenance preference listener above, so this null fallback is what
     * listeners receive when nothing parses.
     */
    override fun getMaintenanceConfig(): MaintenanceConfig =
        getObjectPref(
            "maintenance_config",
            MaintenanceConfig::class.java
        ) ?: MaintenanceConfig()

    override val isZoneFeatureEnabled get() = getBooleanPref("enable_change_request")
    override fun isNewContractFlowEnabled() = getBooleanPref("enable_new_contract_flow")
    override fun isRestructureMajelisEnabled() = getBooleanPref("enable_restructure_majelis")
    override fun isChangeMajelisEnabled() = getBooleanPref("enable_change_majelis")

    override val draftDeleteConfig: DraftDeleteConfig
        get() {
            // Parses with gson directly instead of going through getObjectPref. For a missing key,
            // getStringPref supplies "", Gson returns null for empty input, !! throws, and the
            // catch returns DraftDeleteConfig().
            val stringValue = getStringPref("enable_draft_delete_by_task_type")
            return try {
                gson.fromJson(stringValue, DraftDeleteConfig::class.java)!!
            } catch (e: Exception) {
                DraftDeleteConfig()
            }
        }

    override val enableCashHandlingConfig: EnableCashHandlingConfig
        get() {
            return try {
                getObjectPref(
                    "enable_cash_handling",
                    EnableCashHandlingConfig::class.java
                )!!
            } catch (e: Exception) {
                Timber.e("Error enableCashHandling: $e")
                EnableCashHandlingConfig()
            }
        }

    override val homeInfoConfig: HomeInfoConfig
        get() {
            // A null from getObjectPref makes `!!` throw; the catch below returns a default.
            return try {
                getObjectPref("home_info_config", HomeInfoConfig::class.java)!!
            } catch (e: Exception) {
                Timber.e("Error homeInfoConfig: $e")
                HomeInfoConfig()
            }
        }

    override val blockedList: List<String>
        get() {
            return try {
                // An empty string short-circuits to emptyList() without calling Gson. Otherwise
                // the text must be a JSON array of strings: ["a","b"] yields listOf("a","b"), and
                // malformed text is logged and yields an empty list.
                val blockedList = getStringPref("reason_split")
                if (blockedList.isNotEmpty()) gson.fromJson(
                    blockedList,
                    Array<String>::class.java
                ).toList()
                else emptyList()
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse reason_split config from local storage")
                emptyList()
            }
        }

    /**
     * The fallback is built with an explicit empty list.
     */
    override fun getChangeRequestConstantsConfig(): ChangeRequestConstantsConfig =
        getObjectPref("change_request_constants", ChangeRequestConstantsConfig::class.java) ?: ChangeRequestConstantsConfig(
            emptyList()
        )

    /**
     * Falls back to EnableNewSummaryConfig() silently, whether getObjectPref returned null or
     * threw.
     */
    override fun getEnableNewSummaryConfig(): EnableNewSummaryConfig {
            return try {
                getObjectPref(
                    "enable_new_summary",
                    EnableNewSummaryConfig::class.java
                )!!
            } catch (e: Exception) {
                EnableNewSummaryConfig()
            }
        }

    /**
     * Uses the same model type as getAwfInvestorConfig but reads a different key. Both fall back
     * to AwfInvestorConfig().
     */
    override val awfInvestorSettings: AwfInvestorConfig
        get() = getObjectPref("awf_investor", AwfInvestorConfig::class.java) ?: AwfInvestorConfig()

    override fun getAwfInvestorConfig(): AwfInvestorConfig =
        getObjectPref("awf_joint_financing_investor", AwfInvestorConfig::class.java) ?: AwfInvestorConfig()

    override fun getBlackoutDetectionConfig(): BlackoutDetectionConfig =
        getObjectPref("blackout_detection_config", BlackoutDetectionConfig::class.java) ?: BlackoutDetectionConfig()

    override fun getBlurScoreThreshold() = getDoublePref("file_size_limit_in_bytes")

    /**
     * A null from getObjectPref falls back to BlurDetectionConfig().
     */
    override fun getBlurDetectionConfig(): BlurDetectionConfig =
        getObjectPref("blur_detection_config", BlurDetectionConfig::class.java) ?: BlurDetectionConfig()
}
