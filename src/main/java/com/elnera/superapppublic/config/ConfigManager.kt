/*
 * Declares the full set of configuration values the app reads: region and device details, URLs,
 * numeric limits, structured config objects and many feature flags, several of which come in
 * Enabled/Override pairs. It extends CommonRemoteConfig, so implementers must also supply the
 * members declared there. Most members are plain properties or non-suspending getters that return
 * without suspending, while fetchSecurityFlag and fetchCacheFlag suspend and must be called from a
 * coroutine. How an Enabled flag and its Override partner combine is left to implementations and
 * callers, since the interface fixes only names and types.
 */
package com.elnera.superapppublic.config

import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.common.utils.CommonRemoteConfig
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
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface defining config manager.
 */
@Suppress("TooManyFunctions")
@Instrumented
interface ConfigManager: CommonRemoteConfig {
    /**
     * Properties carry no default here; every value, including empty strings or zero counts, is
     * whatever the implementation returns.
     */
    val regionCode: String
    val isRegionFeatureEnabled: Boolean
    val deductionFeeConfig: DeductionFeeConfig
    val isDeductionFeeEnabled: Boolean
    val isCashFeatureEnabled: Boolean
    val isCashFeatureOverride: Boolean
    val isDpdFeatureEnabled: Boolean
    val isEnrolmentEnabled: Boolean
    val isEnrolmentOverride: Boolean
    val isFaqEnabled: Boolean
    val topUpConfig: TopUpConfig
    val gatewayUrl: String
    val homeRefreshInterval: Int
    val helpUrl: String
    val isInvestorFeatureEnabled: Boolean
    val isInvestorFeatureOverride: Boolean
    val isJourneyTrackingEnabled: Boolean
    val isJourneyTrackingOverride: Boolean
    val isKeyFeatureEnabled: Boolean
    val isKeyFeatureOverride: Boolean
    val isLoginFeatureEnabled: Boolean
    val maxRetryCount: Int
    val isNotificationEnabled: Boolean
    val isNotificationOverride: Boolean
    val isOfferFeatureEnabled: Boolean
    val isPaymentFeatureEnabled: Boolean
    val quoteUrl: String
    val isQuoteFeatureEnabled: Boolean
    val isReportingEnabled: Boolean
    val isReportingOverride: Boolean
    /**
     * Suspending, unlike its neighbour isSecurityOverride, so the implementation may wait on work
     * before returning; call it from a coroutine or another suspend function.
     */
    suspend fun fetchSecurityFlag() : Boolean
    val isSecurityOverride: Boolean
    val isTermsFeatureOverride: Boolean
    val isUpgradeEnabled: Boolean
    val isUpgradeOverride: Boolean
    val isVoucherEnabled: Boolean
    val versionLabel: String
    val webBaseUrl: String
    val welcomeMessage: String
    /**
     * Structured configs are exposed both as getX() functions, like this one, and as properties
     * such as topUpConfig; both forms take no arguments and simply return the implementation's
     * value.
     */
    fun getPaymentBankUKConfig(): PaymentBankUKConfig
    val isWalletFeatureEnabled: Boolean
    val isYearlyStatementEnabled: Boolean
    fun getAwfInvestorConfig() : AwfInvestorConfig
    val locationTimeTrackingConfig: LocationTimeTrackingConfig
    val isZoneFeatureEnabled: Boolean
    fun isNewContractFlowEnabled(): Boolean
    fun isRestructureMajelisEnabled(): Boolean
    fun isChangeMajelisEnabled(): Boolean
    val isAlertEnabled: Boolean
    val isAlertOverride: Boolean
    val isBannerEnabled: Boolean
    val bannerTimeout: Long
    suspend fun fetchCacheFlag(): Boolean
    val isCacheOverride: Boolean
    val deviceId: String
    val deviceName: String
    fun getDpdCashMinimumConfig(): DpdCashMinimumConfig
    val isDpdOverride: Boolean
    val fontScale: String
    val isFontOverride: Boolean
    val discountRate: Double
    val isDiscountOverride: Boolean
    val isHomeEnabled: Boolean
    val enableCashHandlingConfig: EnableCashHandlingConfig
    val isInAppReviewEnabled: Boolean
    val isInAppReviewOverride: Boolean
    val isJailbreakCheckEnabled: Boolean
    /**
     * Takes a callback that receives a MaintenanceConfig and returns a no-argument function; what
     * invoking that returned function does is defined by each implementation.
     */
    fun addMaintenanceListener(listener: (MaintenanceConfig) -> Unit): () -> Unit
    val isKioskModeEnabled: Boolean
    val draftDeleteConfig : DraftDeleteConfig
    /**
     * Exposed as a read-only List, so callers cannot add or remove entries through this type.
     */
    val blockedList: List<String>
    val legalNoticeUrl: String
    val topUpDetailConfig : TopUpDetailConfig
    val isMaintenanceOverride: Boolean
    val isNavigationEnabled: Boolean
    val isNavigationOverride: Boolean
    val isOnboardingEnabled: Boolean
    val isOnboardingOverride: Boolean
    /**
     * Returns the same type as getAwfInvestorConfig but is a separate member, so implementations
     * answer the two independently.
     */
    val awfInvestorSettings: AwfInvestorConfig
    val isPinFeatureEnabled: Boolean
    val isQrScanEnabled: Boolean
    fun getChangeRequestConstantsConfig(): ChangeRequestConstantsConfig
    val homeInfoConfig: HomeInfoConfig
    val isRewardFeatureEnabled: Boolean
    val isSupportChatEnabled: Boolean
    fun getEnableNewSummaryConfig(): EnableNewSummaryConfig
    val isTransferFeatureEnabled: Boolean
    val isUnlockEnabled: Boolean
    val isUnlockOverride: Boolean
    val isVideoEnabled: Boolean
    val versionCode: String
    val isWidgetEnabled: Boolean
    val isWidgetOverride: Boolean
    val isExportFeatureEnabled: Boolean
    val isYoungUserFlagEnabled: Boolean
    val isZeroBalanceFeatureEnabled: Boolean
}
