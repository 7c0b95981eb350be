/*
 * Builds the Koin networking graph: OkHttp clients, Retrofit instances over them, and API
 * interfaces created from those Retrofits. The default, TNS and payment clients all come from
 * createBaseOkHttpClient, which adds connection, header, authentication and logging interceptors
 * and an optional custom SSL socket factory; the Keycloak client omits the header and auth
 * interceptors. Retrofits are told apart by qualifier, and the unqualified one, on the default
 * client and gateway URL, serves most Krakend APIs. Base URLs come from ConfigManager. Clients and
 * Retrofits are singles, except that the payment Retrofit is rebuilt on each resolve; APIs, Gson,
 * the provider and the trust manager are factories.
 */
package com.elnera.superapp.koin

import com.elnera.common.helper.NetworkHelper
import com.elnera.common.security.SecurityUtils
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.monitoring.data.remote.service.MonitoringKrakendApi
import com.elnera.superapp.data.remote.CustomerProductTypeDeserializer
import com.elnera.superapp.data.remote.GroupTypeDeserializer
import com.elnera.superapp.data.remote.SurveyStageDeserializer
import com.elnera.superapp.data.remote.TargetTypeDeserializer
import com.elnera.superapp.data.remote.TaskStatusDeserializer
import com.elnera.superapp.data.remote.TaskTypeDeserializer
import com.elnera.superapp.data.remote.UserStatusDeserializer
import com.elnera.superapp.data.remote.apiservice.MitraQualityKrakendApi
import com.elnera.superapp.data.remote.apiservice.ProfileKrakendApi
import com.elnera.superapp.data.remote.apiservice.ScheduleKrakendApi
import com.elnera.superapp.data.remote.apiservice.SyncKrakendApi
import com.elnera.superapp.data.remote.interceptor.AuthenticationKrakendInterceptor
import com.elnera.superapp.data.remote.interceptor.ProtocolInterceptor
import com.elnera.superapp.domain.usecase.RefreshTokenKeycloakUseCase
import com.elnera.superapppublic.bus.NYBusWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.remote.apiservice.PaymentApi
import com.elnera.superapppublic.data.remote.apiservice.TNSApi
import com.elnera.superapppublic.data.serializer.TaskTagWithMetaDeserializer
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Network Module for Koin
 *
 * Configures:
 * - OkHttp clients (with TNS-specific variant)
 * - Retrofit instances
 * - API interfaces
 */
val networkModule = module {
    // Registers every definition into this module. Koin creates singles on first lookup by
    // default, so the order of definitions does not decide the order of construction.
    defineNetworkModule(this)
}

/**
 * Top-level helper to create TNS OkHttpClient for the module.
 * [RefreshTokenKeycloakUseCase] is resolved lazily.
 */
private fun Scope.createTnsOkHttpClient(): OkHttpClient {
    val context = androidContext()
    val userManager = get<UserManagerPreferences>()
    val networkHelper = get<NetworkHelper>()
    val trustManager = get<X509TrustManager>()
    // Wrapped in lazy so the Koin lookup runs only when the value is first read, not while the
    // client is being built.
    val refreshUseCase = lazy { get<RefreshTokenKeycloakUseCase>() }
    val securityUtils = get<SecurityUtils>()
    val bus = get<NYBusWrapper>()
    // Same helper and dependencies as the default and payment clients, so the three are configured
    // the same but are distinct instances.
    return createBaseOkHttpClient(
        context = context,
        userManagerPreferences = userManager,
        networkHelper = networkHelper,
        tm = trustManager,
        refreshTokenKeycloakUseCase = refreshUseCase,
        securityUtils = securityUtils,
        nyBusWrapper = bus
    )
}

/**
 * Top-level helper to create the download Retrofit.
 */
private fun Scope.createDownloadRetrofit(): Retrofit {
    // Unqualified lookup, so this is the default client, not the TNS or payment one.
    val okHttpClient = get<okhttp3.OkHttpClient>()
    val configManager = get<ConfigManager>()
    return createConfigRetrofit(okHttpClient, configManager)
}

/**
 * Creates the network module definitions
 */
private fun defineNetworkModule(module: Module) = with(module) {
    // OkHttpClient for TNS
    single<okhttp3.OkHttpClient>(named("TNS_OK_HTTP_CLIENT")) { createTnsOkHttpClient() }

    // Built on the Keycloak-only client, so token requests skip the Krakend header and auth
    // interceptors; its base URL is webBaseUrl, not gatewayUrl.
    single(named("KEYCLOAK_RETROFIT")) { createKeycloakRetrofit() }

    // Default OkHttpClient (for other APIs)
    single<okhttp3.OkHttpClient> { createDefaultOkHttpClient() }

    // Retrofit for TNS API (uses TNS OkHttpClient)
    single(named("TNS_RETROFIT")) { createTnsRetrofit() }

    // Retrofit for download APIs (uses default OkHttpClient)
    single(named("download")) { createDownloadRetrofit() }

    // Retrofit with Scalars converter (for FAQ)
    single(named("download-with-scalars")) { createDownloadWithScalarsRetrofit() }

    // Default Retrofit for most APIs (uses default OkHttpClient)
    single {
        // The unqualified Retrofit; every resolver below that calls a bare get<Retrofit>()
        // receives this instance.
        createDefaultKrakendRetrofit()
    }

    // Fixed mock base URL over the default client; no API in this module resolves it.
    single(named("DEVOPS_RETROFIT")) { createDevopsRetrofit() }

    // API interfaces
    factory { resolveDownloadApi() }
    // Both download APIs share the single "download" Retrofit, whose base URL is
    // config.versionCode.
    factory { resolveDownloadApiPublic() }

    // Payment OkHttpClient and API
    single(named("PAYMENT_CLIENT")) { createPaymentOkHttpClient() }
    // Factory: each resolve builds a new Retrofit around the singleton PAYMENT_CLIENT.
    factory { resolvePaymentApi() }
    factory { resolveFaqTemplateApi() }
    factory { resolveTnsApi() }
    factory { resolveKeycloakApi() }
    // These seven Krakend APIs all sit on the default Retrofit and so share the default client and
    // the gateway base URL.
    factory { resolveMonitoringKrakendApi() }
    factory { resolveAuthenticationKrakendApi() }
    factory { resolveSyncKrakendApi() }
    factory { resolveBranchWorkingHourKrakendApi() }
    factory { resolveScheduleKrakendApi() }
    factory { resolveProfileKrakendApi() }
    factory { resolveMitraQualityKrakendApi() }

    // Gson
    factory { createGson() }

    // Conscrypt
    factory { createConscryptProviderForScope() }

    // X509TrustManager
    factory { getConscryptTrustManager() }

    // NetworkHelper
    single { createNetworkHelper() }

    // OkHttp for Keycloak
    single(named("KEYCLOAK_RETROFIT_OK_HTTP_CLIENT")) { createKeycloakOkHttpClient() }
}

private fun org.koin.core.scope.Scope.resolveDownloadApi(): com.elnera.superapp.data.remote.apiservice.DownloadApi {
    val retrofit = get<retrofit2.Retrofit>(qualifier = named("download"))
    return createDownloadApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveDownloadApiPublic(): com.elnera.superapppublic.data.remote.apiservice.DownloadApiPublic {
    val retrofit = get<retrofit2.Retrofit>(qualifier = named("download"))
    return createDownloadApiPublic(retrofit)
}

/**
 * Same construction as the default client; it exists as its own singleton so the payment Retrofit
 * has its own client instance.
 */
private fun org.koin.core.scope.Scope.createPaymentOkHttpClient(): okhttp3.OkHttpClient {
    val context = androidContext()
    val userManager = get<UserManagerPreferences>()
    val networkHelper = get<NetworkHelper>()
    val trustManager = get<X509TrustManager>()
    // The refresh use case is only resolved on first use
    val refreshUseCase =
        lazy { get<RefreshTokenKeycloakUseCase>() }
    // Resolved eagerly, unlike the refresh use case.
    val securityUtils = get<com.elnera.common.security.SecurityUtils>()
    val bus = get<NYBusWrapper>()
    return createBaseOkHttpClient(
        context = context,
        userManagerPreferences = userManager,
        networkHelper = networkHelper,
        tm = trustManager,
        refreshTokenKeycloakUseCase = refreshUseCase,
        securityUtils = securityUtils,
        nyBusWrapper = bus
    )
}

/**
 * The bare get() resolves ConfigManager; createKrakendRetrofit reads gatewayUrl again on every
 * resolve, so a changed value is picked up for payment calls.
 */
private fun org.koin.core.scope.Scope.resolvePaymentApi(): com.elnera.superapppublic.data.remote.apiservice.PaymentApi {
    val retrofit = createKrakendRetrofit(get<okhttp3.OkHttpClient>(qualifier = named("PAYMENT_CLIENT")), get())
    return createPaymentApi(retrofit)
}

/**
 * The scalars Retrofit has no Gson converter, so FaqTemplateApi bodies are read as strings or
 * primitives.
 */
private fun org.koin.core.scope.Scope.resolveFaqTemplateApi(): com.elnera.superapp.data.remote.apiservice.FaqTemplateApi {
    val retrofit = get<retrofit2.Retrofit>(qualifier = named("download-with-scalars"))
    return createFaqTemplateApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveTnsApi(): TNSApi {
    val retrofit = get<retrofit2.Retrofit>(qualifier = named("TNS_RETROFIT"))
    return createTnsApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveKeycloakApi(): com.elnera.superapp.data.remote.apiservice.KeycloakApi {
    val keycloakRetrofit = get<retrofit2.Retrofit>(qualifier = named("KEYCLOAK_RETROFIT"))
    return createKeycloakApi(keycloakRetrofit)
}


private fun org.koin.core.scope.Scope.resolveAuthenticationKrakendApi(): com.elnera.superapp.data.remote.apiservice.AuthenticationKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createAuthenticationKrakendApi(retrofit)
}

/**
 * The bare get() resolves ConfigManager, whose webBaseUrl becomes the base URL.
 */
private fun org.koin.core.scope.Scope.createKeycloakRetrofit() : retrofit2.Retrofit {
    val okHttpClient = get<okhttp3.OkHttpClient>(qualifier = named("KEYCLOAK_RETROFIT_OK_HTTP_CLIENT"))
    return createConfiguredKrakendRetrofit(okHttpClient, get())
}

private fun org.koin.core.scope.Scope.resolveMonitoringKrakendApi(): com.elnera.monitoring.data.remote.service.MonitoringKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createMonitoringKrakendApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveSyncKrakendApi(): com.elnera.superapp.data.remote.apiservice.SyncKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createSyncKrakendApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveBranchWorkingHourKrakendApi(): com.elnera.superapp.data.remote.apiservice.BranchWorkingHourKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createBranchWorkingHourKrakendApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveScheduleKrakendApi(): com.elnera.superapp.data.remote.apiservice.ScheduleKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createScheduleKrakendApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveProfileKrakendApi(): com.elnera.superapp.data.remote.apiservice.ProfileKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createProfileKrakendApi(retrofit)
}

private fun org.koin.core.scope.Scope.resolveMitraQualityKrakendApi(): com.elnera.superapp.data.remote.apiservice.MitraQualityKrakendApi {
    val retrofit = get<retrofit2.Retrofit>()
    return createMitraQualityKrakendApi(retrofit)
}


// Helpers

private fun org.koin.core.scope.Scope.createGson(): com.google.gson.Gson =
    com.google.gson.GsonBuilder()
        .registerTypeAdapter(
            TaskTagWithMeta::class.java,
            TaskTagWithMetaDeserializer()
        )
        .create()

/**
 * Factory: each resolve calls insertProviderAt again; the JCA returns -1 and changes nothing when
 * a provider of the same name is already installed.
 */
private fun org.koin.core.scope.Scope.createConscryptProviderForScope(): java.security.Provider =
    createConscryptProvider()

/**
 * Factory returning Conscrypt's default trust manager; createBaseOkHttpClient pairs it with the
 * socket factory from NetworkHelper.
 */
private fun org.koin.core.scope.Scope.getConscryptTrustManager(): javax.net.ssl.X509TrustManager =
    org.conscrypt.Conscrypt.getDefaultX509TrustManager()

/**
 * Single; its createSslSocketFactory decides whether the base clients get a custom SSL socket
 * factory.
 */
private fun org.koin.core.scope.Scope.createNetworkHelper(): NetworkHelper =
    NetworkHelper(get(), get())

/**
 * OkHttpClient for Keycloak, without the auth interceptors
 */
private fun org.koin.core.scope.Scope.createKeycloakOkHttpClient(): okhttp3.OkHttpClient =
    okhttp3.OkHttpClient.Builder()
        .addInterceptor(createLoggingInterceptor())
        .addNetworkInterceptor(ProtocolInterceptor())
        .retryOnConnectionFailure(true)
        .readTimeout(100L, java.util.concurrent.TimeUnit.SECONDS)
        .connectTimeout(100L, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(100L, java.util.concurrent.TimeUnit.SECONDS)
        .connectionSpecs(listOf(okhttp3.ConnectionSpec.RESTRICTED_TLS, okhttp3.ConnectionSpec.CLEARTEXT))
        .build()

/**
 * Creates default OkHttpClient (for other APIs - not TNS)
 */
private fun org.koin.core.scope.Scope.createDefaultOkHttpClient(): okhttp3.OkHttpClient {
    val context = androidContext()
    val userManager = get<UserManagerPreferences>()
    val networkHelper = get<NetworkHelper>()
    val trustManager = get<X509TrustManager>()
    val refreshUseCase =
        lazy { get<RefreshTokenKeycloakUseCase>() }
    val securityUtils = get<com.elnera.common.security.SecurityUtils>()
    val bus = get<NYBusWrapper>()
    return createBaseOkHttpClient(
        context = context,
        userManagerPreferences = userManager,
        networkHelper = networkHelper,
        tm = trustManager,
        refreshTokenKeycloakUseCase = refreshUseCase,
        securityUtils = securityUtils,
        nyBusWrapper = bus
    )
}

/**
 * Creates the TNS Retrofit on the TNS OkHttpClient
 */
private fun org.koin.core.scope.Scope.createTnsRetrofit(): retrofit2.Retrofit {
    // Same gateway base URL and converters as the default Retrofit; only the underlying client
    // differs.
    return createKrakendRetrofit(get<okhttp3.OkHttpClient>(qualifier = named("TNS_OK_HTTP_CLIENT")), get())
}

/**
 * Creates the download Retrofit with the Scalars converter
 */
private fun org.koin.core.scope.Scope.createDownloadWithScalarsRetrofit(): retrofit2.Retrofit {
    // Default client with the versionCode base URL, like "download", but with the scalars
    // converter instead of Gson.
    val okHttpClient = get<okhttp3.OkHttpClient>()
    return createScalarsRetrofit(okHttpClient, get())
}

/**
 * The two lookups resolve the unqualified OkHttpClient and ConfigManager.
 */
private fun org.koin.core.scope.Scope.createDefaultKrakendRetrofit(): retrofit2.Retrofit =
    createKrakendRetrofit(get(), get())

private fun org.koin.core.scope.Scope.createDevopsRetrofit(): retrofit2.Retrofit {
    val okHttpClient = get<okhttp3.OkHttpClient>()
    return createMockRetrofit(okHttpClient)
}



// Public top-level factory functions

fun createMitraQualityKrakendApi(retrofit: Retrofit): MitraQualityKrakendApi =
    retrofit.create(MitraQualityKrakendApi::class.java)

fun createMonitoringKrakendApi(retrofit: Retrofit): MonitoringKrakendApi =
    retrofit.create(MonitoringKrakendApi::class.java)

fun createPaymentApi(retrofit: Retrofit): PaymentApi =
    retrofit.create(PaymentApi::class.java)

fun createProfileKrakendApi(retrofit: Retrofit): ProfileKrakendApi =
    retrofit.create(ProfileKrakendApi::class.java)

fun createScheduleKrakendApi(retrofit: Retrofit): ScheduleKrakendApi =
    retrofit.create(ScheduleKrakendApi::class.java)

fun createSyncKrakendApi(retrofit: Retrofit): SyncKrakendApi =
    retrofit.create(SyncKrakendApi::class.java)

/**
 * Each call creates a new Retrofit proxy, which is why the factory definitions hand out a fresh
 * API object per lookup.
 */
fun createTnsApi(retrofit: Retrofit): TNSApi =
    retrofit.create(TNSApi::class.java)

fun createAuthenticationKrakendApi(retrofit: retrofit2.Retrofit): com.elnera.superapp.data.remote.apiservice.AuthenticationKrakendApi =
    retrofit.create(com.elnera.superapp.data.remote.apiservice.AuthenticationKrakendApi::class.java)

/**
 * Falls back when gatewayUrl is empty or whitespace only, e.g. "" or "   "; the warning is logged
 * on every call that falls back, not once. Retrofit rejects a base URL whose path does not end in
 * "/", so a configured value must end with one.
 */
fun createKrakendRetrofit(okHttpClient: okhttp3.OkHttpClient, config: ConfigManager): retrofit2.Retrofit {
    val baseUrl = config.gatewayUrl.takeIf { it.isNotBlank() }
        ?: "https://api-gw.example/".also {
            Timber.w("Krakend URL not configured in Remote Config, using fallback: $it")
        }
    
    // NetworkResponseAdapterFactory lets API methods return its wrapped response type; each call
    // builds a new Gson converter.
    return retrofit2.Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(com.elnera.superapp.data.remote.adapter.NetworkResponseAdapterFactory())
        .addConverterFactory(com.elnera.superapp.koin.createGsonConverterFactory())
        .build()
}

fun createBranchWorkingHourKrakendApi(retrofit: retrofit2.Retrofit): com.elnera.superapp.data.remote.apiservice.BranchWorkingHourKrakendApi =
    retrofit.create(com.elnera.superapp.data.remote.apiservice.BranchWorkingHourKrakendApi::class.java)

/**
 * Position 1 makes Conscrypt the most preferred JCA provider and shifts the others down. If one of
 * the same name is already installed, nothing changes and the returned instance is not the
 * installed one.
 */
fun createConscryptProvider(): java.security.Provider {
    val provider = org.conscrypt.Conscrypt.newProvider()
    java.security.Security.insertProviderAt(provider, 1)
    return provider
}

/**
 * Same adapter and converter as the Krakend Retrofits, but with a fixed base URL that ignores
 * ConfigManager.
 */
fun createMockRetrofit(okHttpClient: okhttp3.OkHttpClient): retrofit2.Retrofit {
    return retrofit2.Retrofit.Builder()
        .baseUrl("https://mock-api.example/")
        .client(okHttpClient)
        .addCallAdapterFactory(com.elnera.superapp.data.remote.adapter.NetworkResponseAdapterFactory())
        .addConverterFactory(com.elnera.superapp.koin.createGsonConverterFactory())
        .build()
}

fun createDownloadApi(retrofit: retrofit2.Retrofit): com.elnera.superapp.data.remote.apiservice.DownloadApi =
    retrofit.create(com.elnera.superapp.data.remote.apiservice.DownloadApi::class.java)

fun createDownloadApiPublic(retrofit: retrofit2.Retrofit): com.elnera.superapppublic.data.remote.apiservice.DownloadApiPublic =
    retrofit.create(com.elnera.superapppublic.data.remote.apiservice.DownloadApiPublic::class.java)

/**
 * No custom call adapter is added, unlike the Krakend Retrofits, so methods on APIs built from it
 * cannot use the NetworkResponseAdapterFactory return types.
 */
fun createConfigRetrofit(okHttpClient: okhttp3.OkHttpClient, config: ConfigManager): retrofit2.Retrofit =
    retrofit2.Retrofit.Builder()
        .baseUrl(config.versionCode)
        .client(okHttpClient)
        .addConverterFactory(com.elnera.superapp.koin.createGsonConverterFactory())
        .build()

/**
 * Builder call order does not matter here; the only converter is scalars, so Gson types cannot be
 * parsed.
 */
fun createScalarsRetrofit(okHttpClient: okhttp3.OkHttpClient, config: com.elnera.superapppublic.config.ConfigManager): retrofit2.Retrofit =
    retrofit2.Retrofit.Builder()
        .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        .baseUrl(config.versionCode)
        .client(okHttpClient)
        .build()

fun createFaqTemplateApi(retrofit: retrofit2.Retrofit): com.elnera.superapp.data.remote.apiservice.FaqTemplateApi =
    retrofit.create(com.elnera.superapp.data.remote.apiservice.FaqTemplateApi::class.java)

/**
 * Registers the enum and tag deserializers; types without an adapter fall back to Gson's default
 * reflection mapping.
 */
fun createGsonConverterFactory(): retrofit2.converter.gson.GsonConverterFactory {
    val gson = com.google.gson.GsonBuilder()
        .registerTypeAdapter(com.elnera.common.data.local.enums.TaskStatus::class.java, TaskStatusDeserializer())
        .registerTypeAdapter(com.elnera.common.data.local.enums.TaskType::class.java, TaskTypeDeserializer())
        .registerTypeAdapter(com.elnera.common.data.local.enums.TargetType::class.java, TargetTypeDeserializer())
        .registerTypeAdapter(com.elnera.superapp.data.remote.response.auth.UserStatus::class.java, UserStatusDeserializer())
        .registerTypeAdapter(com.elnera.superapppublic.data.local.enums.SurveyStage::class.java, SurveyStageDeserializer())
        .registerTypeAdapter(com.elnera.superapppublic.domain.enums.CustomerProductType::class.java, CustomerProductTypeDeserializer())
        .registerTypeAdapter(com.elnera.borrowerGroup.domain.model.GroupType::class.java, GroupTypeDeserializer())
        .registerTypeAdapter(TaskTagWithMeta::class.java, TaskTagWithMetaDeserializer())
        .create()
    // A fresh Gson and factory are built on each call, so no Retrofit shares a converter instance
    // with another.
    return retrofit2.converter.gson.GsonConverterFactory.create(gson)
}


fun createKeycloakApi(retrofit: retrofit2.Retrofit): com.elnera.superapp.data.remote.apiservice.KeycloakApi =
    retrofit.create(com.elnera.superapp.data.remote.apiservice.KeycloakApi::class.java)


/**
 * Creates Retrofit with the configured base URL using OkHttpClient and ConfigManager
 */

fun createConfiguredKrakendRetrofit(okHttpClient: okhttp3.OkHttpClient, config: ConfigManager): retrofit2.Retrofit {
    // Same adapter and converter setup as createKrakendRetrofit, but webBaseUrl has no blank check
    // or fallback.
    return retrofit2.Retrofit.Builder()
        .baseUrl(config.webBaseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(com.elnera.superapp.data.remote.adapter.NetworkResponseAdapterFactory())
        .addConverterFactory(com.elnera.superapp.koin.createGsonConverterFactory())
        .build()
}



/**
 * Creates base OkHttpClient with common configuration
 */
fun createBaseOkHttpClient(
    context: android.content.Context,
    userManagerPreferences: UserManagerPreferences,
    networkHelper: NetworkHelper,
    tm: X509TrustManager,
    refreshTokenKeycloakUseCase: Lazy<RefreshTokenKeycloakUseCase>,
    securityUtils: com.elnera.common.security.SecurityUtils,
    nyBusWrapper: NYBusWrapper
): okhttp3.OkHttpClient {
    // Starts from a default OkHttpClient's settings; the builder is then changed in place by every
    // call below.
    val clientBuilder = okhttp3.OkHttpClient().newBuilder()
    // OkHttp runs application interceptors in the order added: connection check first, then the
    // Krakend headers, then authentication, then logging.
    clientBuilder.addInterceptor(com.elnera.superapp.data.remote.interceptor.NetworkConnectionInterceptor(context))
    clientBuilder.addInterceptor(com.elnera.superapp.data.remote.interceptor.KrakendHeaderInterceptor(userManagerPreferences, securityUtils))
    // The refresh use case stays lazy here, so it is only resolved when this interceptor first
    // reads it.
    clientBuilder.addInterceptor(AuthenticationKrakendInterceptor(userManagerPreferences, refreshTokenKeycloakUseCase, nyBusWrapper))
    // Logging is added last, so it logs the request after the three interceptors above have
    // changed it. The chain works because addInterceptor returns the same builder, so the timeouts
    // and specs below apply to clientBuilder.
    clientBuilder.addInterceptor(createLoggingInterceptor())
        .retryOnConnectionFailure(true)
        .readTimeout(100L, java.util.concurrent.TimeUnit.SECONDS)
        .connectTimeout(100L, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(100L, java.util.concurrent.TimeUnit.SECONDS)
        .connectionSpecs(listOf(okhttp3.ConnectionSpec.RESTRICTED_TLS, okhttp3.ConnectionSpec.CLEARTEXT))

    // When this returns null, the platform's default SSL socket factory and trust manager stay in
    // place and tm is unused.
    val conscryptSocketFactory = networkHelper.createSslSocketFactory()
    conscryptSocketFactory?.let {
        clientBuilder.sslSocketFactory(it, tm)
    }

    return clientBuilder.build()
}

/**
 * Creates logging interceptor (Level.HEADERS)
 */
private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    // HEADERS logs request and response lines and headers, but no bodies.
    return HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
        // Keep access tokens out of the logs
        redactHeader("Authorization")
    }
}
