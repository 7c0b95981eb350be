/*
 * Implements ConfigManager purely by delegation: each member, including those inherited from
 * CommonRemoteConfig, forwards to the same-named member of the manager returned by
 * activeConfigManager. Because that property is a getter, the backend is resolved again on every
 * read rather than fixed at construction, so one change to the selection logic moves all members
 * at once. Nothing is cached, transformed or defaulted here, so freshness, empty values and
 * failure behaviour are whatever the chosen backend provides.
 */
package com.elnera.superapppublic.config

import com.elnera.common.data.local.model.BlackoutDetectionConfig
import com.elnera.common.data.local.model.BlurDetectionConfig
import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.common.userdata.CommonPreferences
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
 * Takes the concrete local and remote implementation classes rather than the interface; both must
 * implement ConfigManager, since either is returned from activeConfigManager as one.
 */
@Instrumented
class ConfigManagerImpl(
    private val commonPreferences: CommonPreferences,
    private val localConfigManager: LocalConfigManagerImpl,
    private val remoteConfigManager: RemoteConfigManagerImpl,
) : ConfigManager {

    // The local config is never enabled, so the remote config is always used.
    private val isLocalConfigEnabled: Boolean
        get() = false

    /**
     * Every override below begins with this lookup. Example: reading regionCode calls this getter,
     * which tests isLocalConfigEnabled, picks a backend, then reads that backend's regionCode; the
     * same two steps run for each member on every access.
     */
    private val activeConfigManager: ConfigManager
        get() = if (isLocalConfigEnabled) localConfigManager else remoteConfigManager

    override val regionCode: String
        get() = activeConfigManager.regionCode

    override val isRegionFeatureEnabled: Boolean
        get() = activeConfigManager.isRegionFeatureEnabled

    override val deductionFeeConfig: DeductionFeeConfig
        get() = activeConfigManager.deductionFeeConfig

    override val isDeductionFeeEnabled: Boolean
        get() = activeConfigManager.isDeductionFeeEnabled

    override val isCashFeatureEnabled: Boolean
        get() = activeConfigManager.isCashFeatureEnabled

    override val isCashFeatureOverride: Boolean
        get() = activeConfigManager.isCashFeatureOverride

    /**
     * isFaceDetectionEnabled is not declared in ConfigManager, so it overrides a member of
     * CommonRemoteConfig; it is forwarded exactly like the interface's own members.
     */
    override fun isFaceDetectionEnabled(): Boolean =
        activeConfigManager.isFaceDetectionEnabled()

    override val isDpdFeatureEnabled: Boolean
        get() = activeConfigManager.isDpdFeatureEnabled

    override val isEnrolmentEnabled: Boolean
        get() = activeConfigManager.isEnrolmentEnabled

    override val isEnrolmentOverride: Boolean
        get() = activeConfigManager.isEnrolmentOverride

    override val isFaqEnabled: Boolean
        get() = activeConfigManager.isFaqEnabled

    /**
     * The config object is returned as the backend gives it; no copy or default substitution
     * happens in this class.
     */
    override val topUpConfig: TopUpConfig
        get() = activeConfigManager.topUpConfig

    /**
     * getBlurScoreThreshold comes from CommonRemoteConfig; the Double is passed on unchecked, so
     * any range the threshold must fit is the backend's concern.
     */
    override fun getBlurScoreThreshold(): Double =
        activeConfigManager.getBlurScoreThreshold()

    override val gatewayUrl: String
        get() = activeConfigManager.gatewayUrl

    /**
     * No validation here: a zero or negative interval from the backend reaches callers as is.
     */
    override val homeRefreshInterval: Int
        get() = activeConfigManager.homeRefreshInterval

    override val helpUrl: String
        get() = activeConfigManager.helpUrl

    override val isInvestorFeatureEnabled: Boolean
        get() = activeConfigManager.isInvestorFeatureEnabled

    override val isInvestorFeatureOverride: Boolean
        get() = activeConfigManager.isInvestorFeatureOverride

    override val isJourneyTrackingEnabled: Boolean
        get() = activeConfigManager.isJourneyTrackingEnabled

    override val isJourneyTrackingOverride: Boolean
        get() = activeConfigManager.isJourneyTrackingOverride

    override val isKeyFeatureEnabled: Boolean
        get() = activeConfigManager.isKeyFeatureEnabled

    override val isKeyFeatureOverride: Boolean
        get() = activeConfigManager.isKeyFeatureOverride

    override val isLoginFeatureEnabled: Boolean
        get() = activeConfigManager.isLoginFeatureEnabled

    /**
     * Like isMaintenanceEnabled and getMaintenanceConfig below, this CommonRemoteConfig member is
     * forwarded with no local logic.
     */
    override fun isBlackoutCheckEnabled(): Boolean =
        activeConfigManager.isBlackoutCheckEnabled()

    override fun isMaintenanceEnabled(): Boolean =
        activeConfigManager.isMaintenanceEnabled()

    /**
     * The retry limit is forwarded without clamping, so callers see zero or very large counts
     * exactly as configured.
     */
    override val maxRetryCount: Int
        get() = activeConfigManager.maxRetryCount

    override val isNotificationEnabled: Boolean
        get() = activeConfigManager.isNotificationEnabled

    override val isNotificationOverride: Boolean
        get() = activeConfigManager.isNotificationOverride

    override val isOfferFeatureEnabled: Boolean
        get() = activeConfigManager.isOfferFeatureEnabled

    override fun getMaintenanceConfig(): MaintenanceConfig =
        activeConfigManager.getMaintenanceConfig()

    override val isPaymentFeatureEnabled: Boolean
        get() = activeConfigManager.isPaymentFeatureEnabled

    /**
     * getCsrVersionsConfig is another CommonRemoteConfig member; the returned config is not
     * inspected or cached here, so each call asks the backend again.
     */
    override fun getCsrVersionsConfig(): CsrVersionsConfig =
        activeConfigManager.getCsrVersionsConfig()

    override val quoteUrl: String
        get() = activeConfigManager.quoteUrl

    override val isQuoteFeatureEnabled: Boolean
        get() = activeConfigManager.isQuoteFeatureEnabled

    override val isReportingEnabled: Boolean
        get() = activeConfigManager.isReportingEnabled

    override val isReportingOverride: Boolean
        get() = activeConfigManager.isReportingOverride

    /**
     * The suspension happens in the backend; this wrapper adds no dispatcher change, timeout or
     * catch, so cancellation and any exception reach the caller unchanged.
     */
    override suspend fun fetchSecurityFlag(): Boolean {
        return activeConfigManager.fetchSecurityFlag()
    }

    override val isSecurityOverride: Boolean
        get() = activeConfigManager.isSecurityOverride

    /**
     * isForceUpdateEnabled comes from CommonRemoteConfig and is read fresh from the backend on
     * each call.
     */
    override fun isForceUpdateEnabled(): Boolean =
        activeConfigManager.isForceUpdateEnabled()

    override val isTermsFeatureOverride: Boolean
        get() = activeConfigManager.isTermsFeatureOverride

    override val isUpgradeEnabled: Boolean
        get() = activeConfigManager.isUpgradeEnabled

    override val isUpgradeOverride: Boolean
        get() = activeConfigManager.isUpgradeOverride

    override val isVoucherEnabled: Boolean
        get() = activeConfigManager.isVoucherEnabled

    override val versionLabel: String
        get() = activeConfigManager.versionLabel

    override val webBaseUrl: String
        get() = activeConfigManager.webBaseUrl

    override val welcomeMessage: String
        get() = activeConfigManager.welcomeMessage

    /**
     * Function-style getters and property getters behave the same here: each call resolves
     * activeConfigManager first, then forwards.
     */
    override fun getPaymentBankUKConfig(): PaymentBankUKConfig {
        return activeConfigManager.getPaymentBankUKConfig()
    }

    override val isWalletFeatureEnabled: Boolean
        get() = activeConfigManager.isWalletFeatureEnabled

    override val isYearlyStatementEnabled: Boolean
        get() = activeConfigManager.isYearlyStatementEnabled

    /**
     * Forwarded separately from awfInvestorSettings below; each calls its own backend member, so
     * their results need not be the same instance.
     */
    override fun getAwfInvestorConfig(): AwfInvestorConfig {
        return activeConfigManager.getAwfInvestorConfig()
    }

    override val locationTimeTrackingConfig: LocationTimeTrackingConfig
        get() = activeConfigManager.locationTimeTrackingConfig

    override val isZoneFeatureEnabled: Boolean
        get() = activeConfigManager.isZoneFeatureEnabled

    /**
     * Expression-bodied form, with the same behaviour as the block-bodied getters above.
     */
    override fun isNewContractFlowEnabled(): Boolean = activeConfigManager.isNewContractFlowEnabled()

    override fun isRestructureMajelisEnabled(): Boolean = activeConfigManager.isRestructureMajelisEnabled()

    override fun isChangeMajelisEnabled(): Boolean = activeConfigManager.isChangeMajelisEnabled()

    override val isAlertEnabled: Boolean
        get() = activeConfigManager.isAlertEnabled

    override val isAlertOverride: Boolean
        get() = activeConfigManager.isAlertOverride

    override val isBannerEnabled: Boolean
        get() = activeConfigManager.isBannerEnabled

    override val bannerTimeout: Long
        get() = activeConfigManager.bannerTimeout

    /**
     * Same pass-through as fetchSecurityFlag: suspension, cancellation and exceptions all come
     * from the backend.
     */
    override suspend fun fetchCacheFlag(): Boolean {
        return activeConfigManager.fetchCacheFlag()
    }

    override val isCacheOverride: Boolean
        get() = activeConfigManager.isCacheOverride

    /**
     * Device values are forwarded, not computed here, so each read gives whatever the backend
     * reports at that moment.
     */
    override val deviceId: String
        get() = activeConfigManager.deviceId

    override val deviceName: String
        get() = activeConfigManager.deviceName

    override fun getDpdCashMinimumConfig(): DpdCashMinimumConfig {
        return activeConfigManager.getDpdCashMinimumConfig()
    }

    override val isDpdOverride: Boolean
        get() = activeConfigManager.isDpdOverride

    override val fontScale: String
        get() = activeConfigManager.fontScale

    override val isFontOverride: Boolean
        get() = activeConfigManager.isFontOverride

    /**
     * The rate is forwarded unchecked; values outside any expected range, or NaN, are returned
     * exactly as the backend supplies them.
     */
    override val discountRate: Double
        get() = activeConfigManager.discountRate

    override val isDiscountOverride: Boolean
        get() = activeConfigManager.isDiscountOverride

    override val isHomeEnabled: Boolean
        get() = activeConfigManager.isHomeEnabled

    override val enableCashHandlingConfig: EnableCashHandlingConfig
        get() = activeConfigManager.enableCashHandlingConfig

    override val isInAppReviewEnabled: Boolean
        get() = activeConfigManager.isInAppReviewEnabled

    override val isInAppReviewOverride: Boolean
        get() = activeConfigManager.isInAppReviewOverride

    override val isJailbreakCheckEnabled: Boolean
        get() = activeConfigManager.isJailbreakCheckEnabled

    /**
     * The listener is registered on whichever backend is active at the moment of this call, and
     * the returned function comes from that backend. If the choice in activeConfigManager changed
     * afterwards, invoking that function would still act on the original backend, not the new one.
     */
    override fun addMaintenanceListener(listener: (MaintenanceConfig) -> Unit): () -> Unit {
        return activeConfigManager.addMaintenanceListener(listener)
    }

    override val isKioskModeEnabled: Boolean
        get() = activeConfigManager.isKioskModeEnabled

    override val draftDeleteConfig: DraftDeleteConfig
        get() = activeConfigManager.draftDeleteConfig

    /**
     * The list is passed through as is; an empty list from the backend is returned unchanged, and
     * no copy is made here.
     */
    override val blockedList: List<String>
        get() = activeConfigManager.blockedList

    override val legalNoticeUrl: String
        get() = activeConfigManager.legalNoticeUrl

    override val topUpDetailConfig: TopUpDetailConfig
        get() = activeConfigManager.topUpDetailConfig

    override val isMaintenanceOverride: Boolean
        get() = activeConfigManager.isMaintenanceOverride

    override val isNavigationEnabled: Boolean
        get() = activeConfigManager.isNavigationEnabled

    override val isNavigationOverride: Boolean
        get() = activeConfigManager.isNavigationOverride

    override val isOnboardingEnabled: Boolean
        get() = activeConfigManager.isOnboardingEnabled

    override val isOnboardingOverride: Boolean
        get() = activeConfigManager.isOnboardingOverride

    /**
     * Independent of getAwfInvestorConfig above; both return AwfInvestorConfig, but each reads a
     * different backend member.
     */
    override val awfInvestorSettings: AwfInvestorConfig
        get() = activeConfigManager.awfInvestorSettings

    override val isPinFeatureEnabled: Boolean
        get() = activeConfigManager.isPinFeatureEnabled

    override val isQrScanEnabled: Boolean
        get() = activeConfigManager.isQrScanEnabled

    override fun getChangeRequestConstantsConfig(): ChangeRequestConstantsConfig {
        return activeConfigManager.getChangeRequestConstantsConfig()
    }

    override val homeInfoConfig: HomeInfoConfig
        get() = activeConfigManager.homeInfoConfig

    override val isRewardFeatureEnabled: Boolean
        get() = activeConfigManager.isRewardFeatureEnabled

    override val isSupportChatEnabled: Boolean
        get() = activeConfigManager.isSupportChatEnabled

    override fun getEnableNewSummaryConfig(): EnableNewSummaryConfig {
        return activeConfigManager.getEnableNewSummaryConfig()
    }

    /**
     * getBlackoutDetectionConfig belongs to CommonRemoteConfig, as do getBlurDetectionConfig and
     * getCacheExpiryMillis further down; all are forwarded like the rest.
     */
    override fun getBlackoutDetectionConfig(): BlackoutDetectionConfig {
        return activeConfigManager.getBlackoutDetectionConfig()
    }

    override val isTransferFeatureEnabled: Boolean
        get() = activeConfigManager.isTransferFeatureEnabled

    override val isUnlockEnabled: Boolean
        get() = activeConfigManager.isUnlockEnabled

    override val isUnlockOverride: Boolean
        get() = activeConfigManager.isUnlockOverride

    override val isVideoEnabled: Boolean
        get() = activeConfigManager.isVideoEnabled

    override val versionCode: String
        get() = activeConfigManager.versionCode

    override val isWidgetEnabled: Boolean
        get() = activeConfigManager.isWidgetEnabled

    override val isWidgetOverride: Boolean
        get() = activeConfigManager.isWidgetOverride

    /**
     * isOfflineModeEnabled is a CommonRemoteConfig member forwarded with no default of its own, so
     * its value depends entirely on the backend.
     */
    override fun isOfflineModeEnabled(): Boolean =
        activeConfigManager.isOfflineModeEnabled()

    override val isExportFeatureEnabled: Boolean
        get() = activeConfigManager.isExportFeatureEnabled

    override val isYoungUserFlagEnabled: Boolean
        get() = activeConfigManager.isYoungUserFlagEnabled

    /**
     * The expiry value is a Long passed through unchanged; zero or negative millisecond values are
     * not adjusted here.
     */
    override fun getCacheExpiryMillis(): Long =
        activeConfigManager.getCacheExpiryMillis()

    override fun getBlurDetectionConfig(): BlurDetectionConfig {
        return activeConfigManager.getBlurDetectionConfig()
    }

    /**
     * A new ConfigManager member without a default needs a matching override here, since this
     * concrete class has no fallback of its own.
     */
    override val isZeroBalanceFeatureEnabled: Boolean
        get() = activeConfigManager.isZeroBalanceFeatureEnabled
}
