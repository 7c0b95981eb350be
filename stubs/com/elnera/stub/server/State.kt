/*
 * The REST stand-in's in-memory state (see RestStandIn.kt): the seed's collections, which the
 * routes read and change, plus the sign-in sessions (tokens, OTPs) and the uploaded files.
 */
package com.elnera.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class State(val seed: JsonObject) {

    /** An OTP sent to [username] for [purpose] (the client id that verifies it). */
    class Otp(val username: String, val purpose: String, val expireAt: Long, var attempts: Int = 0)

    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    /** Tokens that a verified OTP hands out (login or password change), to their username. */
    val otpTokens = ConcurrentHashMap<String, String>()
    val otps = ConcurrentHashMap<String, Otp>()
    val files = ConcurrentHashMap<String, ByteArray>()

    /** A seed collection, made empty if the seed has none. */
    @Synchronized
    fun list(name: String): JsonArray = seed.getAsJsonArray(name) ?: JsonArray().also { seed.add(name, it) }

    fun obj(name: String): JsonObject = seed.getAsJsonObject(name) ?: JsonObject()

    fun find(name: String, field: String, value: Any?): JsonObject? =
        list(name).map { it.asJsonObject }.firstOrNull { it.str(field) == value?.toString() }

    fun officer(username: String?): JsonObject? =
        username?.let { find("officers", "employeeId", it) ?: find("officers", "username", it) }

    /** The officer the bearer token in [authorization] was issued to. */
    fun signedIn(authorization: List<String>): JsonObject? =
        authorization.map { it.removePrefix("Bearer ").trim() }
            .firstNotNullOfOrNull { accessTokens[it] }
            ?.let { officer(it) }

    fun task(id: Any?): JsonObject? = find("tasks", "id", id)

    /** Keycloak's token answer (TokenKeycloakResponse) for a new session of [username]. */
    fun issueToken(username: String): JsonObject {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = username
        refreshTokens[refresh] = username
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
            addProperty("expires_in", 3600)
            addProperty("refresh_expires_in", 86400)
            addProperty("token_type", "Bearer")
            addProperty("scope", "openid")
        }
    }

    /** A new session for the holder of [refreshToken]; the old refresh token is spent. */
    fun refresh(refreshToken: String): JsonObject? = refreshTokens.remove(refreshToken)?.let { issueToken(it) }

    /** Ends the session of [refreshToken], and every access token of its officer. */
    fun logout(refreshToken: String): Boolean {
        val username = refreshTokens.remove(refreshToken) ?: return false
        accessTokens.values.removeIf { it == username }
        return true
    }
}

fun JsonObject.str(field: String): String? = get(field)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

fun JsonObject.int(field: String): Int? = str(field)?.toDoubleOrNull()?.toInt()

/** What ending loan [l] now takes (its drop-out amount): the instalments not yet paid, less the savings it holds. */
fun earlyEndAmount(l: JsonObject): Int =
    ((l.int("tenor") ?: 0) - (l.int("installmentPaidCount") ?: 0)) * (l.int("installment") ?: 0) - (l.int("installmentSaving") ?: 0)

/** What is left of loan [l] as the app reads it: a modal loan's late bills, which a visit takes in full; another's [earlyEndAmount]. */
fun outstandingAmount(l: JsonObject): Int =
    if (l.str("loanType") == "MODAL_LOAN") (l.int("unpaidPARCount") ?: 0) * (l.int("installment") ?: 0) else earlyEndAmount(l)

/** Loan [l] as the back end serves it: its fields with the amounts above. */
fun loanView(l: JsonObject): JsonObject = l.deepCopy().apply {
    addProperty("outstandingAmount", outstandingAmount(l))
    addProperty("earlyEndAmount", earlyEndAmount(l))
}

fun JsonArray.objects(): List<JsonObject> = map(JsonElement::getAsJsonObject)

fun List<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { a -> forEach(a::add) }
