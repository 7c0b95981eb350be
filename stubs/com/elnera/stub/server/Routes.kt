/*
 * The endpoints that the REST stand-in (RestStandIn.kt) answers: paths as the app's Retrofit
 * services name them, answered from and written to the in-memory State. Routes not marked open
 * need a bearer token that the server issued, as the gateway does.
 */
package com.elnera.stub.server

import com.elnera.stub.server.RestStandIn.Companion.error
import com.elnera.stub.server.RestStandIn.Companion.json
import com.elnera.stub.server.RestStandIn.Companion.keycloakError
import com.elnera.stub.server.RestStandIn.Companion.ok
import com.elnera.stub.server.RestStandIn.Received
import com.elnera.stub.server.RestStandIn.Reply
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

class Routes(private val server: RestStandIn) {

    /** A request matched to a route: its path values and the officer its token belongs to. */
    class Call(val request: Received, val params: Map<String, String>, val officer: JsonObject?) {
        val body: JsonObject by lazy {
            runCatching { request.json().asJsonObject }.getOrDefault(JsonObject())
        }
        fun param(name: String) = params.getValue(name)
        fun query(name: String) = request.query(name)
        fun queries(name: String) = request.query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
        val me: JsonObject get() = officer!!
        val myId: Int get() = me.int("id")!!
    }

    private class Route(val method: String, pattern: String, val open: Boolean, val handle: (Call) -> Reply) {
        val parts = pattern.split('/')
        fun match(path: String): Map<String, String>? {
            val segments = path.split('/')
            if (parts.last() == "**") {
                if (segments.size < parts.size - 1) return null
            } else if (segments.size != parts.size) return null
            val values = HashMap<String, String>()
            for ((i, part) in parts.withIndex()) when {
                part == "**" -> values["rest"] = segments.drop(i).joinToString("/")
                part.startsWith("{") -> values[part.trim('{', '}')] = segments[i]
                part != segments[i] -> return null
            }
            return values
        }
    }

    private val state get() = server.state
    private val table = ArrayList<Route>()

    private fun route(method: String, pattern: String, open: Boolean = false, handle: (Call) -> Reply) {
        table += Route(method, pattern, open, handle)
    }

    /** Literal paths win over placeholders (tasks/count before tasks/{taskId}). */
    private val ordered by lazy { table.sortedBy { r -> r.parts.count { it.startsWith("{") || it == "**" } } }

    fun answer(request: Received): Reply {
        val officer = state.signedIn(request.headers.entries.filter { it.key.equals("Authorization", true) }.flatMap { it.value })
        for (r in ordered) {
            if (r.method != request.method) continue
            val params = r.match(request.path) ?: continue
            if (!r.open && officer == null) return error(401, "Unauthorized")
            return r.handle(Call(request, params, officer))
        }
        return error(404, "Not found: ${request.method} ${request.path}")
    }

    init {
        signIn()
        sync()
        tasks()
        files()
        groupsAndBorrowers()
        parts()
        virtualAccounts()
    }

    // region Sign-in: employee id state, password (with or without OTP), OTP, password change,
    // Keycloak token, refresh and logout, profile.
    private fun signIn() {
        route("GET", "internal-user/api/v2/{username}/state", open = true) { c ->
            val o = state.officer(c.param("username")) ?: return@route error(404, "Employee ID tidak terdaftar")
            ok(mapOf("state" to o.str("state"), "is2faEnabled" to (o.str("is2faEnabled") == "true")))
        }
        // Password grant: 2FA officers get an OTP (BaseResponse); a bearer login token from a
        // verified OTP, or a password without 2FA, gets the session token itself.
        route("POST", "api/internal/v1/auth/token", open = true) { c ->
            val form = c.request.form()
            val username = form["username"]
            val loginToken = bearers(c).firstOrNull { username != null && state.otpTokens[it] == username }
            if (loginToken != null) {
                state.otpTokens.remove(loginToken)
                return@route json(200, state.issueToken(username!!))
            }
            val o = checkPassword(username, form["password"])
                ?: return@route error(401, "Employee ID atau password salah")
            if (o.str("state") == "DISABLED") return@route error(403, "Akun Anda dinonaktifkan")
            if (o.str("is2faEnabled") == "true") ok(sendOtp(o, form["client_id"] ?: "bp-app-2fa-login"))
            else json(200, state.issueToken(o.str("employeeId")!!))
        }
        route("POST", "api/internal/v1/otp/verification", open = true) { c -> verifyOtp(c.body) }
        route("POST", "internal-user/api/v2/forgot-password", open = true) { c ->
            if (c.request.header("X-Idempotency-Key").isNullOrBlank()) return@route error(400, "X-Idempotency-Key wajib diisi")
            val o = state.officer(c.body.str("username")) ?: return@route error(404, "Employee ID tidak terdaftar")
            ok(sendOtp(o, "forgot-password-bp-app"))
        }
        route("POST", "internal-user/api/v2/change-password", open = true) { c ->
            val tokens = bearers(c)
            val username = tokens.firstNotNullOfOrNull { state.otpTokens[it] } ?: c.officer?.str("employeeId")
            val o = state.officer(username) ?: return@route error(401, "Sesi tidak valid")
            val password = c.body.str("password").orEmpty()
            when {
                password.length < 8 -> error(400, "Password minimal 8 karakter")
                password == o.str("password") -> error(400, "InvalidPasswordPolicyRecentlyUsed")
                else -> {
                    o.addProperty("password", password)
                    o.addProperty("state", "ACTIVE")
                    tokens.forEach { state.otpTokens.remove(it) }
                    ok(null)
                }
            }
        }
        // Keycloak serves this endpoint under realms/{realm}/ and authenticates the client
        // (client_id, plus a secret for a confidential client) before it looks at the grant. This
        // route matches only the bare protocol/ path and reads neither client field.
        route("POST", "protocol/openid-connect/token", open = true) { c ->
            val form = c.request.form()
            // Keycloak refuses a password grant for a disabled account. Here an officer whose
            // state is DISABLED still gets tokens, because checkPassword compares only the
            // password. Only the auth/token route above checks that state.
            when (form["grant_type"]) {
                "password" -> checkPassword(form["username"], form["password"])
                    ?.let { json(200, state.issueToken(it.str("employeeId")!!)) }
                    ?: keycloakError(401, "invalid_grant", "Invalid user credentials")
                "refresh_token" -> state.refresh(form["refresh_token"].orEmpty())?.let { json(200, it) }
                    ?: keycloakError(400, "invalid_grant", "Invalid refresh token")
                else -> keycloakError(400, "unsupported_grant_type", "Unsupported grant type")
            }
        }
        // Keycloak's logout also authenticates the client and needs a refresh token from that
        // client's session. Here only the refresh token is read.
        route("POST", "protocol/openid-connect/logout", open = true) { c ->
            if (state.logout(c.request.form()["refresh_token"].orEmpty())) Reply(204, ByteArray(0))
            else keycloakError(400, "invalid_grant", "Invalid refresh token")
        }
        route("GET", "go-agent-serverless-kube/agent/v1/profile") { c -> ok(profile(c.me)) }
    }

    /** The tokens of every Authorization header (the app may send its session's and a login token). */
    private fun bearers(c: Call) = c.request.headers.entries.filter { it.key.equals("Authorization", true) }
        .flatMap { it.value }.map { it.removePrefix("Bearer ").trim() }

    private fun checkPassword(username: String?, password: String?): JsonObject? =
        state.officer(username)?.takeIf { it.str("password") == password }

    /** The profile (UserResponse) of an officer: the seed's officer without the sign-in fields. */
    private fun profile(o: JsonObject) = o.deepCopy().apply {
        listOf("password", "otp", "state", "is2faEnabled", "phoneNumber").forEach { remove(it) }
    }

    private fun now() = Instant.now().epochSecond

    /** Sends (records) the officer's OTP for [purpose]; GenerateOtpResponse, times in seconds. */
    private fun sendOtp(o: JsonObject, purpose: String): Map<String, Any?> {
        val username = o.str("employeeId")!!
        val old = state.otps[username]
        if (old != null && old.purpose == purpose && old.attempts >= MAX_OTP_TRIES && old.expireAt > now()) {
            return mapOf("expireAt" to old.expireAt, "phoneNumber" to masked(o), "attemptRetry" to old.attempts, "maxRetry" to MAX_OTP_TRIES)
        }
        val otp = State.Otp(username, purpose, now() + OTP_SECONDS)
        state.otps[username] = otp
        return mapOf("expireAt" to otp.expireAt, "phoneNumber" to masked(o), "attemptRetry" to 0, "maxRetry" to MAX_OTP_TRIES)
    }

    private fun masked(o: JsonObject) = o.str("phoneNumber").orEmpty().let { "*".repeat((it.length - 4).coerceAtLeast(0)) + it.takeLast(4) }

    /** VerifyOtpResponse: a token when the code is right; a wrong code answers 200 with no token. */
    private fun verifyOtp(body: JsonObject): Reply {
        val username = body.str("username")
        val o = state.officer(username) ?: return error(404, "Employee ID tidak terdaftar")
        val otp = state.otps[o.str("employeeId")] ?: return error(400, "OTP belum dikirim")
        if (body.str("clientId") != null && body.str("clientId") != otp.purpose) return error(400, "OTP tidak berlaku untuk permintaan ini")
        if (otp.attempts >= MAX_OTP_TRIES) {
            return if (otp.expireAt > now()) json(200, mapOf("accessToken" to "", "expireAt" to otp.expireAt))
            else error(400, "Kode OTP sudah kedaluwarsa, kirim ulang kode")
        }
        if (otp.expireAt < now()) return error(400, "Kode OTP sudah kedaluwarsa", JsonObject().apply { addProperty("expireAt", otp.expireAt) })
        if (body.str("code")?.toDoubleOrNull()?.toLong()?.toString() != o.str("otp")?.trimStart('0')) {
            otp.attempts++
            if (otp.attempts >= MAX_OTP_TRIES) {
                val locked = State.Otp(otp.username, otp.purpose, now() + LOCK_SECONDS, otp.attempts)
                state.otps[otp.username] = locked
                return json(200, mapOf("accessToken" to "", "expireAt" to locked.expireAt, "attemptRetry" to otp.attempts, "maxRetry" to MAX_OTP_TRIES))
            }
            return json(200, mapOf("accessToken" to "", "expireAt" to 0, "attemptRetry" to otp.attempts, "maxRetry" to MAX_OTP_TRIES))
        }
        state.otps.remove(otp.username)
        val token = "lt-" + UUID.randomUUID()
        state.otpTokens[token] = otp.username
        return json(200, mapOf("accessToken" to token, "expireAt" to 0, "attemptRetry" to otp.attempts, "maxRetry" to MAX_OTP_TRIES))
    }
    // endregion

    // region Sync: config, the day's data, priorities, schedule plan, customers, loans, branch,
    // profile summaries, misc files.
    private fun sync() {
        route("GET", "go-topsheet-serverless/topsheet/v1/config") { ok(mapOf("featureFlag" to state.obj("featureFlag"))) }
        route("GET", "go-topsheet-serverless/topsheet/v1/sync") { c ->
            val tasks = myTasks(c)
            ok(JsonObject().apply {
                add("groups", state.list("groups"))
                add("borrowers", state.list("borrowers"))
                add("loans", state.list("loans").objects().map(::loanView).toJsonArray())
                add("tasks", tasks.toJsonArray())
                add("agents", state.list("officers").objects().map { profile(it) }.toJsonArray())
                val surveys = state.list("surveys").objects().filter { it.int("agentId") == c.myId }
                add("surveys", surveys.map { v ->
                    JsonObject().apply { listOf("id", "uuid", "updatedAt", "isSppjSigned", "sppjUrl").forEach { k -> v.get(k)?.let { add(k, it) } } }
                }.toJsonArray())
                add("miscellaneous", state.obj("miscellaneous"))
                add("branch", state.obj("branch"))
                add("surveyIds", surveys.mapNotNull { it.get("id") }.toJsonArray())
                add("loaData", state.list("loaData"))
                add("featureFlag", state.obj("featureFlag"))
            })
        }
        route("GET", "api/v1/tasks/priorities") { c ->
            ok(myTasks(c).filter { it.has("score") }.map {
                mapOf("id" to it.int("id"), "score" to it.int("score"), "tags" to (it.get("tags") ?: JsonArray()))
            })
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/schedule-plan/sync") { c ->
            ok(mapOf("schedules" to state.list("schedules").objects().filter { it.int("assigneeId") == c.myId }))
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/borrower/bulk-customer") { c ->
            val wanted = c.queries("customerNumbers")
            val found = wanted.mapNotNull { state.find("borrowers", "customerNumber", it) }
            val notFound = wanted.filter { n -> found.none { it.str("customerNumber") == n } }
            ok(mapOf(
                "customers" to found, "notFound" to notFound,
                "summary" to mapOf("total" to wanted.size, "found" to found.size, "notFound" to notFound.size),
            ))
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/sync/fallback/loan") { c ->
            ok(c.queries("loanIds").mapNotNull { state.find("loans", "id", it)?.let(::loanView) })
        }
        route("GET", "go-point/api/v1/working-hour/branch-info") { c ->
            val b = state.obj("branch")
            if (b.str("id") != c.query("branchId")) return@route error(404, "Cabang tidak ditemukan")
            val zone = ZoneId.of(b.str("localTimeZone") ?: "Asia/Jakarta")
            val time = LocalTime.now(zone)
            val start = LocalTime.parse(b.str("startWorkingHour") ?: "07:00")
            val end = LocalTime.parse(b.str("endWorkingHour") ?: "19:00")
            ok(mapOf(
                "branchId" to b.int("id"), "areaId" to b.int("areaId"), "regionId" to b.int("regionId"),
                "localTimeZone" to zone.id, "startWorkingHour" to start.toString(), "endWorkingHour" to end.toString(),
                "currentTime" to OffsetDateTime.now(zone).toString(),
                "isStillWorkingHour" to (!time.isBefore(start) && time.isBefore(end)),
                "access7pm" to (b.str("access7pm") == "true"),
            ))
        }
        route("GET", "go-point-kube/api/v2/app/branches/{branchId}") { c ->
            val b = state.obj("branch")
            if (b.str("id") == c.param("branchId")) ok(b) else error(404, "Cabang tidak ditemukan")
        }
        route("GET", "go-topsheet-serverless/api/v3/task-schedule/completion") { c ->
            val date = c.query("date").orEmpty()
            val onDate = { t: JsonObject -> t.str("startDateTime").orEmpty().startsWith(date) }
            val agents = state.list("officers").objects().filter { it.int("branchId") == c.me.int("branchId") }.map { a ->
                val mine = state.list("tasks").objects().filter { it.int("assigneeId") == a.int("id") && onDate(it) }
                completion(mine) + mapOf("id" to a.int("id"), "name" to a.str("fullname"), "role" to a.str("role"), "branchName" to a.str("branchName"))
            }
            val me = agents.first { it["id"] == c.myId }
            val all = state.list("tasks").objects().filter(onDate)
            val branch = completion(all)
            ok(me + mapOf(
                "agents" to agents,
                "completedTaskBranch" to branch["completedTask"], "totalTaskBranch" to branch["totalTask"],
                "uncompletedTaskBranch" to branch["uncompletedTask"], "taskCompletionBranch" to branch["taskCompletion"],
            ))
        }
        route("GET", "go-tasks/api/v1/tasks/summaries/branch") { c ->
            val branchId = c.query("branchId")?.toIntOrNull()
            ok(state.list("officers").objects().filter { it.int("branchId") == branchId }.map { a ->
                val mine = state.list("tasks").objects().filter { it.int("assigneeId") == a.int("id") }
                mapOf(
                    "name" to a.str("fullname"), "agentId" to a.int("id"), "branchName" to a.str("branchName"),
                    "role" to a.str("role"), "completedTask" to mine.count(::isDone), "totalTask" to mine.size,
                    "tasks" to mine.map { t ->
                        mapOf("id" to t.int("id"), "taskType" to t.str("type"), "tags" to t.get("tags"), "title" to t.str("majelisName"),
                            "startDateTime" to t.str("startDateTime"), "endDateTime" to t.str("endDateTime"),
                            "status" to t.str("status"), "score" to t.int("score"))
                    },
                )
            })
        }
        route("GET", "igor-api/v1/aggregator/mitra-quality") { c ->
            val agents = (c.queries("agentIds[]") + c.queries("agentId")).mapNotNull { it.toIntOrNull() }
            ok(state.list("mitraQuality").objects().filter { agents.isEmpty() || it.int("agentId") in agents })
        }
        route("GET", "segmentation-api/v1/users-segments") { c ->
            json(200, mapOf("users_segments" to state.list("segments").objects().filter { it.int("agentId") in listOf(null, c.myId) }))
        }
        route("GET", "go-point/api/v1/branch/option") { c ->
            val b = state.obj("branch")
            if (b.str("id") != c.request.header("X-Amartha-Branch-ID")) return@route error(404, "Cabang tidak ditemukan")
            ok(mapOf(
                "areaList" to listOf(mapOf("id" to b.int("areaId"), "name" to b.str("areaName"), "parentId" to b.int("regionId"))),
                "branchList" to listOf(mapOf("id" to b.int("id"), "name" to b.str("name"), "parentId" to b.int("areaId"), "bmId" to b.int("managerId"))),
                "bpList" to state.list("officers").objects().filter { it.int("branchId") == b.int("id") }
                    .map { mapOf("id" to it.int("id"), "name" to it.str("fullname"), "parentId" to b.int("id")) },
            ))
        }
        route("POST", "fo-ping") { ok(null) }
    }

    private fun myTasks(c: Call) = state.list("tasks").objects().filter { it.int("assigneeId") == c.myId }

    private fun isDone(t: JsonObject) = t.str("status") in listOf("COMPLETED", "SENT", "FINISHED")

    private fun completion(tasks: List<JsonObject>): Map<String, Any?> {
        val done = tasks.count(::isDone)
        return mapOf(
            "completedTask" to done, "totalTask" to tasks.size, "uncompletedTask" to tasks.size - done,
            "taskCompletion" to "${if (tasks.isEmpty()) 0 else done * 100 / tasks.size}%",
        )
    }
    // endregion

    // region Tasks: by id, paged lists and counts, reschedule, takeover, drafts.
    private fun tasks() {
        route("GET", "go-tasks/api/v1/tasks/{taskId}") { c ->
            state.task(c.param("taskId"))?.let { ok(it) } ?: error(404, "Tugas tidak ditemukan")
        }
        route("GET", "go-tasks/api/v2/tasks") { c ->
            val list = filterTasks(c)
            val page = c.query("page")?.toIntOrNull() ?: 1
            val limit = c.query("limit")?.toIntOrNull() ?: 10
            ok(mapOf(
                "tasks" to list.drop((page - 1) * limit).take(limit).map(::withBills), "currentPage" to page, "recordPerPage" to limit,
                "lastPage" to (list.size + limit - 1) / limit, "totalRecord" to list.size,
            ))
        }
        route("GET", "go-tasks/api/v1/tasks/count") { c -> ok(mapOf("count" to filterTasks(c).size)) }
        route("PUT", "go-topsheet/api/v3/task-schedule/{id}") { c -> reschedule(c, c.param("id")) }
        // The monitoring parts' answers carry no data (BaseResponse<Unit>).
        route("PUT", "go-monitoring/api/v1/business-monitoring/task-schedule/{taskId}") { c ->
            reschedule(c, c.param("taskId")).let { if (it.code == 200) ok(null) else it }
        }
        route("PUT", "go-monitoring/api/v1/surprise-visit/task-schedule/{taskId}") { c ->
            reschedule(c, c.param("taskId")).let { if (it.code == 200) ok(null) else it }
        }
        route("POST", "go-topsheet/api/v3/task-schedule/{taskId}/takeover") { c ->
            val t = state.task(c.param("taskId")) ?: return@route error(404, "Tugas tidak ditemukan")
            if (isDone(t)) return@route error(400, "Tugas sudah selesai")
            t.addProperty("assigneeId", c.myId)
            t.addProperty("updatedAt", OffsetDateTime.now().toString())
            ok(t)
        }
        route("PUT", "go-topsheet-serverless/api/v3/task-schedule/delete-draft/{taskId}") { c ->
            val t = state.task(c.param("taskId")) ?: return@route error(404, "Tugas tidak ditemukan")
            // A deleted draft leaves the tasks, kept among the deleted ones, so no task route serves it again.
            state.list("tasks").remove(t)
            t.addProperty("deletedAt", OffsetDateTime.now().toString())
            state.list("deletedTasks").add(t)
            FirebaseFirestore.getInstance().collection("tasks").document(c.param("taskId")).delete()
            json(200, mapOf("status" to "SUCCESS", "code" to 200, "body" to "OK", "message" to "Draft dihapus"))
        }
        // Group restructures are change requests (go-tasks, statuses of their own) that the
        // approver settles; an approved one moves its borrowers to the new group.
        route("POST", "go-tasks/api/v1/tasks/majelis-restructures") { c ->
            val t = c.body.deepCopy().apply {
                addProperty("id", nextTaskId())
                addProperty("type", "MAJELIS_RESTRUCTURE")
                addProperty("taskType", "MAJELIS_RESTRUCTURE")
                addProperty("status", "PENDING")
                addProperty("createdAt", OffsetDateTime.now().toString())
                // It waits for the approver: the area manager of the requestor's branch.
                state.obj("branch").takeIf { it.str("id") == c.me.str("branchId") }?.get("managerId")?.let { add("assigneeId", it) }
                // The requestor's reason is kept in the request's information, where the approver reads it.
                remove("reason")?.let { reason -> getAsJsonObject("taskInformation")?.add("reason", reason) }
            }
            state.list("changeRequests").add(t)
            ok(t)
        }
        route("GET", "go-tasks/api/v1/tasks/majelis-restructures/{taskId}") { c ->
            state.find("changeRequests", "id", c.param("taskId"))?.let { ok(it) } ?: error(404, "Tugas tidak ditemukan")
        }
        route("PUT", "go-tasks/api/v1/tasks/majelis-restructures/{taskId}") { c ->
            val t = state.find("changeRequests", "id", c.param("taskId")) ?: return@route error(404, "Tugas tidak ditemukan")
            if (t.str("status") != "PENDING") return@route error(400, "Permintaan sudah diproses")
            val info = t.getAsJsonObject("taskInformation") ?: JsonObject().also { t.add("taskInformation", it) }
            c.body.getAsJsonObject("taskInformation")?.entrySet()?.forEach { (k, v) -> info.add(k, v) }
            info.addProperty("approverId", c.myId)
            info.addProperty("approverName", c.me.str("fullname"))
            t.addProperty("status", c.body.str("status"))
            c.body.get("validationStage")?.let { t.add("validationStage", it) }
            t.addProperty("updatedAt", OffsetDateTime.now().toString())
            if (c.body.str("status") == "APPROVED") moveMembers(info)
            ok(t)
        }
    }

    private fun nextTaskId() =
        listOf("tasks", "changeRequests", "deletedTasks").flatMap { state.list(it).objects() }.mapNotNull { it.int("id") }.maxOrNull()?.plus(1) ?: 1

    /** An approved restructure: its customers' borrowers and loans leave the old group for the new one. */
    private fun moveMembers(info: JsonObject) {
        val from = state.find("groups", "id", info.getAsJsonObject("oldGroup")?.str("id")) ?: return
        val to = state.find("groups", "id", info.getAsJsonObject("newGroup")?.str("id")) ?: return
        info.getAsJsonArray("customers")?.objects().orEmpty().forEach { customer ->
            val b = state.find("borrowers", "customerNumber", customer.str("customerNumber")) ?: return@forEach
            val id = b.get("id")
            from.getAsJsonArray("members")?.remove(id)
            to.getAsJsonArray("members")?.let { if (!it.contains(id)) it.add(id) }
            state.list("loans").objects().filter { it.str("borrowerId") == b.str("id") }.forEach { it.add("groupId", to.get("id")) }
        }
    }

    private fun filterTasks(c: Call): List<JsonObject> {
        val types = c.queries("taskTypes") + c.queries("type[]")
        val assignees = c.queries("assigneeId[]").mapNotNull { it.toIntOrNull() }
        val statuses = c.queries("statuses[]")
        val from = c.query("fromScheduleTime")
        val until = c.query("untilScheduleTime")
        return (state.list("tasks").objects() + state.list("changeRequests").objects()).filter { t ->
            (types.isEmpty() || t.str("type") in types) &&
                (assignees.isEmpty() || t.int("assigneeId") in assignees) &&
                (statuses.isEmpty() || t.str("status") in statuses) &&
                (from == null || t.str("startDateTime").orEmpty() >= from) &&
                (until == null || t.str("startDateTime").orEmpty().take(until.length) <= until)
        }
    }

    /** A task as the list gives it: each borrower taking part with their customer number and bills (metaDataObject.metabill). */
    private fun withBills(t: JsonObject): JsonObject {
        val people = t.getAsJsonArray("participants") ?: return t
        return t.deepCopy().apply {
            add("participants", people.objects().map { p ->
                val b = state.find("borrowers", "id", p.str("participantId"))?.takeIf { p.str("participantType") != "LOAN" }
                    ?: return@map p
                p.deepCopy().apply {
                    addProperty("customerNumber", b.str("customerNumber"))
                    addProperty("phoneNumber", b.str("phoneNo"))
                    add("metaDataObject", JsonObject().apply {
                        state.find("bills", "customerNumber", b.str("customerNumber"))?.get("metaBill")?.let { add("metabill", it) }
                        addProperty("borrowerId", b.str("id"))
                        addProperty("customerNumber", b.str("customerNumber"))
                    })
                }
            }.toJsonArray())
        }
    }

    private fun reschedule(c: Call, id: String): Reply {
        val t = state.task(id) ?: return error(404, "Tugas tidak ditemukan")
        val start = c.body.str("startDateTime") ?: return error(400, "startDateTime wajib diisi")
        t.addProperty("startDateTime", start)
        c.body.get("endDateTime")?.let { t.add("endDateTime", it) }
        c.body.get("scheduledLocation")?.let { t.add("scheduledLocation", it) }
        t.addProperty("updatedAt", OffsetDateTime.now().toString())
        // A task the back end keeps in Firestore moves there too (for another, no document: the update fails).
        FirebaseFirestore.getInstance().collection("tasks").document(id).update(mapOf("startDateTime" to start, "endDateTime" to t.str("endDateTime")))
        return ok(t)
    }
    // endregion

    // region Files: multipart and base64 uploads, the uploaded files, the CSR pages and data files.
    private fun files() {
        route("POST", "file-storage/v1/upload") { c ->
            val parts = multipart(c.request)
            val file = parts.firstOrNull { it.filename != null } ?: return@route error(400, "File wajib diisi")
            ok(mapOf("file" to store(file.filename!!, file.data)))
        }
        route("POST", "file-storage/v2/upload-base64") { c ->
            val data = c.body.entrySet().firstOrNull { it.key.contains("base64", true) || it.key == "file" }?.value?.asString
                ?: return@route error(400, "File wajib diisi")
            val name = c.body.str("filename") ?: c.body.str("fileName") ?: "${UUID.randomUUID()}.jpg"
            ok(mapOf("file" to store(name, Base64.getDecoder().decode(data.substringAfter(",")))))
        }
        // KTP reading is an outside OCR engine: the photo is taken and recorded, and no fields are
        // read from it (a result with every field empty), so the officer types them in.
        route("POST", "api/v3/ocr-ktp") { c ->
            if (multipart(c.request).none { it.filename != null }) return@route error(400, "Foto KTP wajib diisi")
            json(200, mapOf("id" to UUID.randomUUID().toString(), "timestamp" to OffsetDateTime.now().toString(),
                "message" to "OCR tidak tersedia", "result" to emptyMap<String, String>()))
        }
        route("GET", "files/{name}", open = true) { c ->
            state.files[c.param("name")]?.let { Reply(200, it, "application/octet-stream") } ?: error(404, "File tidak ditemukan")
        }
        route("GET", "csr/**", open = true) { c ->
            val text = state.obj("csr").str(c.param("rest")) ?: return@route error(404, "Not found: ${c.request.path}")
            Reply(200, text.toByteArray(), if (c.request.path.endsWith(".json")) "application/json" else "text/html; charset=utf-8")
        }
    }

    private fun store(name: String, data: ByteArray): Map<String, String> {
        val stored = "${UUID.randomUUID()}-${name.substringAfterLast('/')}"
        state.files[stored] = data
        val url = "${server.baseUrl}files/$stored"
        return mapOf("filename" to stored, "url" to url, "signedUrl" to url, "expireDate" to OffsetDateTime.now().plusDays(1).toString())
    }

    class Part(val name: String?, val filename: String?, val data: ByteArray)

    /** The parts of a multipart/form-data body. */
    private fun multipart(r: Received): List<Part> {
        val boundary = r.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyList()
        val text = String(r.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val data = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            Part(
                Regex("""name="([^"]*)"""").find(head)?.groupValues?.get(1),
                Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1),
                data.toByteArray(Charsets.ISO_8859_1),
            )
        }
    }
    // endregion

    // region Groups and borrowers: search and pages, detail, moderator and schedule changes, bills.
    private fun groupsAndBorrowers() {
        route("GET", "go-group-serverless-kube/api/v1/groups") { c ->
            val all = findGroups(c.query("search"), c.queries("groupAgentIds"), c.queries("scheduleDays"), c.queries("states"))
            val perPage = c.query("perPage")?.toIntOrNull() ?: 15
            val page = c.query("page")?.toIntOrNull() ?: 1
            json(200, mapOf(
                "status" to "success", "code" to 200, "message" to "OK",
                "data" to all.drop((page - 1) * perPage).take(perPage).map(::groupView),
                "meta" to mapOf("totalCount" to all.size, "page" to page, "perPage" to perPage, "nextCursor" to null),
            ))
        }
        route("POST", "go-group-serverless/group/api/v2/search") { c ->
            val b = c.body
            val agents = b.getAsJsonArray("agentIds")?.map { it.asString }.orEmpty()
            val all = findGroups(b.str("groupName"), agents, b.str("scheduleDays")?.split(',').orEmpty(), b.str("states")?.split(',').orEmpty())
            val perPage = b.int("perPage") ?: 15
            val page = b.int("page") ?: 1
            ok(mapOf(
                "group" to all.drop((page - 1) * perPage).take(perPage).map(::groupView),
                "totalPages" to (all.size + perPage - 1) / perPage, "totalRows" to all.size, "currentPage" to page, "rowsPerPage" to perPage,
            ))
        }
        route("GET", "go-group-serverless-kube/api/v1/groups/{groupId}") { c ->
            state.find("groups", "id", c.param("groupId"))?.let { ok(groupView(it)) } ?: error(404, "Majelis tidak ditemukan")
        }
        // One path for two changes: a moderator (groupMembers' roles) or the meeting schedule.
        route("PATCH", "go-group-serverless-kube/api/v1/apps/groups/{groupId}") { c ->
            val g = state.find("groups", "id", c.param("groupId")) ?: return@route error(404, "Majelis tidak ditemukan")
            c.body.getAsJsonArray("groupMembers")?.objects()?.firstOrNull { it.str("role") in listOf("MODERATOR", "KETUA", "LEADER") }?.let { m ->
                // Members are named by their customer numbers.
                val chosen = m.str("customerNumber")?.let { state.find("borrowers", "customerNumber", it) }
                g.add("moderatorId", chosen?.get("id") ?: m.get("id") ?: m.get("borrowerId"))
            }
            // A new meeting day uses up one of the group's schedule changes.
            c.body.get("scheduleDay")?.asString?.uppercase()?.takeIf { it != g.str("scheduleDay") }?.let { day ->
                g.addProperty("scheduleDay", day)
                g.addProperty("changeScheduleQuota", (g.int("changeScheduleQuota") ?: 0) - 1)
            }
            listOf("scheduleTime", "lat", "lng").forEach { k -> c.body.get(k)?.let { g.add(k, it) } }
            g.addProperty("updatedAt", OffsetDateTime.now().toString())
            ok(groupView(g))
        }
        route("GET", "go-point/api/v1/borrowers") { c ->
            val search = c.query("search") ?: c.query("keyword")
            val groups = c.queries("groupIds[]")
            val products = c.queries("productTypes[]")
            // The Mitra filter's PAR range; a max of 0 (as "PAR lebih dari 10" sends) has no upper bound.
            val pars = (c.query("minPar")?.toIntOrNull() ?: 0)..(c.query("maxPar")?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE)
            val rows = state.list("loans").objects().mapNotNull { l ->
                val b = state.find("borrowers", "id", l.str("borrowerId")) ?: return@mapNotNull null
                val g = state.find("groups", "id", l.str("groupId"))
                // The product of the borrower's loan: a modal loan is MODAL, any other a group loan.
                val product = if (l.str("loanType") == "MODAL_LOAN") "MODAL" else "GL"
                if (search != null && b.str("name")?.contains(search, true) != true) return@mapNotNull null
                if (groups.isNotEmpty() && l.str("groupId") !in groups) return@mapNotNull null
                if (products.isNotEmpty() && product !in products) return@mapNotNull null
                if ((l.int("unpaidPARCount") ?: 0) !in pars) return@mapNotNull null
                mapOf(
                    "loanId" to l.int("id"), "borrowerId" to b.int("id"), "borrowerName" to b.str("name"),
                    "groupName" to g?.str("name"), "parCount" to l.int("unpaidPARCount"), "tenor" to l.int("tenor"),
                    "installmentPaidCount" to l.int("installmentPaidCount"), "customerNumber" to b.str("customerNumber"),
                    "photoClientUrl" to b.str("photoPerson"), "productType" to product,
                )
            }
            val perPage = c.query("limit")?.toIntOrNull() ?: c.query("perPage")?.toIntOrNull() ?: 10
            val page = c.query("page")?.toIntOrNull() ?: 1
            ok(mapOf(
                "candidates" to rows.drop((page - 1) * perPage).take(perPage), "currentPage" to page, "recordPerPage" to perPage,
                "lastPage" to (rows.size + perPage - 1) / perPage, "totalRecord" to rows.size,
            ))
        }
        route("GET", "go-point-kube/api/v2/borrower/{customerNumber}") { c ->
            val b = state.find("borrowers", "customerNumber", c.param("customerNumber")) ?: return@route error(404, "Mitra tidak ditemukan")
            val loan = state.find("loans", "customerNumber", b.str("customerNumber"))
            val group = loan?.let { state.find("groups", "id", it.str("groupId")) }
            // The borrower's loan as the detail shows it: with the borrower's and the group's names.
            val loanView = loan?.let { l ->
                mapOf(
                    "loanId" to l.int("id"), "borrowerName" to b.str("name"), "groupName" to group?.str("name"),
                    "parCount" to l.int("unpaidPARCount"), "tenor" to l.int("tenor"), "installmentPaidCount" to l.int("installmentPaidCount"),
                    "outStanding" to outstandingAmount(l), "plafond" to l.int("plafond"), "installment" to l.int("installment"),
                    "borrowerId" to b.str("customerNumber"), "borrowerPhone" to b.str("phoneNo"),
                    "scheduleDay" to group?.str("scheduleDay"), "scheduleTime" to group?.str("scheduleTime"),
                )
            }
            ok(mapOf(
                "customerNumber" to b.str("customerNumber"), "idCardNo" to b.str("identityNumber"), "loan" to loanView,
                // Where she lives and trades (from home, as the monitoring sync says), under the names the detail reads.
                "address" to b.str("address").let { address ->
                    val home = mapOf("latitude" to b.get("latitude"), "longitude" to b.get("longitude"), "photoUrl" to b.str("photoHome"))
                    mapOf(
                        "homeLocation" to home, "jobLocation" to home + ("photoUrl" to b.str("photoPersonBuss")),
                        "homeAddress" to address, "businessAddress" to address, "addressAccordingKtp" to listOfNotNull(address, b.str("city"), b.str("province")).joinToString(", "),
                    )
                },
                "metabill" to state.find("bills", "customerNumber", b.str("customerNumber"))?.get("metaBill"),
                "totalDisbursed" to loan?.int("plafond"),
                "historyInstallment" to loan?.let { installments(it) },
                // The borrower's pocket, which a top-up pays into: her account number.
                "productActive" to listOfNotNull(b.str("bankAccountNumber")?.let { mapOf("paymentChannel" to "POCKET", "isActive" to true, "accountNumbers" to listOf(it)) }),
            ))
        }
        route("GET", "go-modal/v1/apps/meta-bills") { c ->
            state.find("bills", "customerNumber", c.request.header("X-Customer-Number"))
                ?.let { ok(mapOf("metaBill" to it.get("metaBill"), "billProjection" to it.get("billProjection"))) }
                ?: error(404, "Tagihan tidak ditemukan")
        }
    }

    /**
     * A loan's paid instalments, the latest first: one a week before its current bill, each of
     * the loan's instalment amount.
     */
    private fun installments(l: JsonObject): List<Map<String, Any?>> {
        val next = nextBill(l)
        val paid = l.int("installmentPaidCount") ?: 0
        return (paid downTo 1).map { n ->
            mapOf(
                "installmentCount" to n, "date" to next.minusWeeks((paid - n + 1).toLong()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "paidAmount" to l.int("installment"), "paymentType" to "NORMAL", "parCount" to 0, "presence" to "Hadir",
            )
        }
    }

    /** When a loan's current bill is due. */
    private fun nextBill(l: JsonObject): OffsetDateTime {
        val bill = state.find("bills", "customerNumber", l.str("customerNumber"))?.getAsJsonObject("metaBill")
            ?.getAsJsonArray("billInfo")?.objects()?.firstOrNull { it.str("loanId") == l.str("id") }
        return bill?.str("scheduledAt")?.let(OffsetDateTime::parse) ?: OffsetDateTime.now()
    }

    private fun findGroups(search: String?, agents: List<String>, days: List<String>, states: List<String>) =
        state.list("groups").objects().filter { g ->
            (search.isNullOrBlank() || g.str("name")?.contains(search, true) == true) &&
                (agents.isEmpty() || g.str("agentId") in agents) &&
                (days.isEmpty() || days.any { it.equals(g.str("scheduleDay"), true) }) &&
                (states.isEmpty() || g.str("status") in states)
        }

    /** A group as the group screens read it: its seed fields under their names, with members. */
    private fun groupView(g: JsonObject): Map<String, Any?> {
        val agent = state.find("officers", "id", g.str("agentId"))
        val members = g.getAsJsonArray("members")?.mapNotNull { state.find("borrowers", "id", it.asString) }.orEmpty()
        return mapOf(
            "id" to g.int("id"), "groupId" to g.int("id"), "groupName" to g.str("name"), "type" to g.str("type"),
            "scheduleDay" to g.str("scheduleDay"), "originalScheduleDay" to g.str("scheduleDay"), "scheduleTime" to g.str("scheduleTime"),
            "agentId" to g.int("agentId"), "agentName" to agent?.str("fullname"), "branchId" to agent?.int("branchId"),
            "branchName" to agent?.str("branchName"), "areaId" to agent?.int("areaId"), "areaName" to agent?.str("areaName"),
            "state" to g.str("status"), "status" to g.str("status"), "totalMitra" to members.size,
            "lat" to g.str("lat"), "lng" to g.str("lng"), "minMembers" to 10, "minUkApprovals" to 5,
            "changeScheduleQuota" to g.int("changeScheduleQuota"), "expiredDayQuota" to g.int("expiredDayQuota"),
            "groupMembers" to members.map { b ->
                val loan = state.find("loans", "borrowerId", b.str("id"))
                mapOf(
                    "id" to b.int("id"), "groupId" to g.int("id"), "memberName" to b.str("name"), "memberPhone" to b.str("phoneNo"),
                    "customerNumber" to b.str("customerNumber"), "loanId" to loan?.int("id"), "tenor" to loan?.int("tenor"),
                    "installmentPaidCount" to loan?.int("installmentPaidCount"), "parCount" to loan?.int("unpaidPARCount"),
                    "role" to if (b.str("id") == g.str("moderatorId")) "LEADER" else "MEMBER", "state" to b.str("status"),
                    // Where the member lives, which becomes the group's meeting place when she leads it.
                    "address" to mapOf("latitude" to b.get("latitude"), "longitude" to b.get("longitude"), "name" to b.str("address")),
                )
            },
        )
    }
    // endregion

    // region The task parts: their task lists, and the results they send (recorded, and the task
    // marked done).
    private fun parts() {
        route("GET", "go-monitoring/api/v1/monitoring/sync") { c ->
            val tasks = myTasks(c).filter { it.str("type") in listOf("MU", "MU_1") }
            ok(mapOf(
                "tasks" to tasks,
                "loans" to tasks.mapNotNull { state.find("loans", "id", it.str("targetId")) }.map { l ->
                    val b = state.find("borrowers", "id", l.str("borrowerId"))
                    val g = state.find("groups", "id", l.str("groupId"))
                    mapOf(
                        "id" to l.int("id"), "plafond" to l.int("plafond"), "borrowerName" to b?.str("name"), "groupName" to g?.str("name"),
                        "groupId" to g?.int("id"), "sector" to b?.str("occupation"), "clientAddress" to b?.str("address"),
                        "clientGeotagging" to b?.let { mapOf("latitude" to it.get("latitude"), "longitude" to it.get("longitude")) },
                        // The borrowers trade from home: the business is at the home's address and geotag.
                        "clientJobAddress" to b?.str("address"),
                        "clientJobGeotagging" to b?.let { mapOf("latitude" to it.get("latitude"), "longitude" to it.get("longitude")) },
                        "phoneNumber" to b?.str("phoneNo"), "photoClient" to b?.str("photoPerson"),
                        "eligibleSVPostDisb" to (l.get("eligibleSVPostDisb")?.asBoolean == true),
                        // Disbursed a week before its first instalment.
                        "disbursementDate" to nextBill(l).minusWeeks((l.int("installmentPaidCount") ?: 0) + 1L).toLocalDate().toString(),
                    )
                },
                "agents" to listOf(mapOf(
                    "agentId" to c.myId, "agentName" to c.me.str("fullname"), "areaId" to c.me.int("areaId"), "areaName" to c.me.str("areaName"),
                    "regionId" to c.me.int("regionId"), "regionName" to c.me.str("regionName"), "branchId" to c.me.int("branchId"),
                    "branchName" to c.me.str("branchName"),
                    "groups" to state.list("groups").objects().filter { it.int("agentId") == c.myId }.map { g ->
                        mapOf("groupId" to g.int("id"), "groupName" to g.str("name"), "groupAddress" to g.str("address"),
                            "location" to mapOf("latitude" to g.get("lat"), "longitude" to g.get("lng")))
                    },
                )),
            ))
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/loan-document/task/{agentId}/agent") { c ->
            ok(state.list("tasks").objects().filter { it.str("type") == "DOCUMENT_INSURANCE" && it.str("assigneeId") == c.param("agentId") }.map { t ->
                // Where the borrower of the task's loan lives and trades (at home, as the borrowers do).
                val b = state.find("loans", "id", t.str("targetId"))?.let { state.find("borrowers", "id", it.str("borrowerId")) }
                val place = b?.let { JsonObject().apply { add("latitude", it.get("latitude")); add("longitude", it.get("longitude")) } }
                t.deepCopy().apply { add("borrowerAddressGeotagging", place); add("borrowerJobAddressGeotagging", place) }
            })
        }
        route("GET", "api/v3/survey/sync") { c ->
            ok(state.list("surveys").objects().filter { it.str("agentId") == c.query("agentId") })
        }
        route("GET", "disb/v2/individual-loans/agreements") { c ->
            val loanId = c.query("loanId")
            ok(state.list("tasks").objects().filter {
                it.str("type") == "DISBURSEMENT" && it.str("assigneeId") == c.query("agentId") &&
                    (loanId == null || it.str("targetId") == loanId)
            }.map(::agreement))
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/home-visit/candidate") { c ->
            val rows = state.list("loans").objects().filter { (it.int("unpaidPARCount") ?: 0) > 0 }.map(::candidate)
            val limit = c.query("limit")?.toIntOrNull() ?: 10
            val page = c.query("page")?.toIntOrNull() ?: 1
            ok(mapOf(
                "candidates" to rows.drop((page - 1) * limit).take(limit), "currentPage" to page, "recordPerPage" to limit,
                "lastPage" to (rows.size + limit - 1) / limit, "totalRecord" to rows.size,
            ))
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/home-visit/candidate/{loanId}") { c ->
            state.find("loans", "id", c.param("loanId"))?.let { ok(candidate(it)) } ?: error(404, "Pinjaman tidak ditemukan")
        }
        route("POST", "go-agent-serverless/home-visit/v1/task") { c ->
            val loan = state.find("loans", "id", c.body.str("loanId")) ?: return@route error(404, "Pinjaman tidak ditemukan")
            // The slot the officer picked for today ("10:00 - 10:30"), in the branch's time zone.
            val slot = Regex("""(\d{1,2}:\d{2})\s*-\s*(\d{1,2}:\d{2})""").find(c.body.str("scheduledTime").orEmpty())
                ?: return@route error(400, "scheduledTime tidak valid")
            val zone = ZoneId.of(state.obj("branch").str("localTimeZone") ?: "Asia/Jakarta")
            val (start, end) = slot.destructured.toList().map {
                LocalDate.now().atTime(LocalTime.parse(it.padStart(5, '0'))).atZone(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            }
            val t = c.body.deepCopy().apply {
                addProperty("startDateTime", start)
                addProperty("endDateTime", end)
                addProperty("id", nextTaskId())
                addProperty("type", "HOME_VISIT")
                addProperty("status", "PENDING")
                addProperty("assigneeType", "AGENT")
                addProperty("assigneeId", c.myId)
                addProperty("targetType", "LOAN")
                addProperty("targetId", loan.int("id"))
                addProperty("borrowerName", state.find("borrowers", "id", loan.str("borrowerId"))?.str("name"))
            }
            state.list("tasks").add(t)
            publishTask(t)
            ok(t)
        }
        route("GET", "go-topsheet-serverless/topsheet/v1/repayment-rate/{id}") { c ->
            val loans = state.list("loans").objects().filter { it.str("groupId") == c.param("id") }
            if (loans.isEmpty()) return@route error(404, "Majelis tidak ditemukan")
            val paid = loans.sumOf { it.int("installmentPaidCount") ?: 0 }
            val due = loans.sumOf { (it.int("installmentPaidCount") ?: 0) + (it.int("unpaidPARCount") ?: 0) }
            ok(mapOf("repayment_rate" to if (due == 0) 100.0 else paid * 100.0 / due, "branch_id" to c.me.int("branchId"), "area_id" to c.me.int("areaId")))
        }
        route("POST", "go-collection-kube/api/v1/payments") { c ->
            val key = c.request.header("X-Idempotency-Key") ?: return@route error(400, "X-Idempotency-Key wajib diisi")
            if (c.body.getAsJsonArray("itemDetails")?.size() ?: 0 == 0) return@route error(400, "itemDetails wajib diisi")
            val payments = state.list("payments")
            val payment = payments.objects().firstOrNull { it.str("idempotencyKey") == key } ?: c.body.deepCopy().apply {
                addProperty("idempotencyKey", key)
                addProperty("transactionId", "TRX-" + UUID.randomUUID())
                addProperty("state", "PENDING")
                addProperty("agentId", c.myId)
                addProperty("createdAt", OffsetDateTime.now().toString())
                payments.add(this)
            }
            ok(mapOf("transactionId" to payment.str("transactionId")))
        }
        route("GET", "go-collection-kube/api/v1/repayments") { c -> repayments(c) { it.int("agentId") == c.myId } }
        route("GET", "go-collection-kube/api/v1/bp/repayments") { c -> repayments(c) { true } }
        route("GET", "go-topsheet-serverless/topsheet/v1/sync/disbursement-deduction") { c ->
            ok(state.list("deductions").objects().filter { c.query("loanId") == null || it.str("loanId") == c.query("loanId") })
        }

        route("GET", "go-topsheet-serverless/topsheet/v1/borrower/account-info/{customerNumber}") { c ->
            val b = state.find("borrowers", "customerNumber", c.param("customerNumber")) ?: return@route error(404, "Mitra tidak ditemukan")
            val hasAccount = !b.str("bankAccountNumber").isNullOrBlank()
            // The check's own code in the body: 1000 when the borrower can be paid out.
            json(200, mapOf(
                "status" to "success", "code" to if (hasAccount) 1000 else 1001, "message" to if (hasAccount) "Rekening mitra aktif" else "Mitra belum punya rekening",
                "data" to listOf(mapOf("name" to "Rekening bank", "isActive" to hasAccount, "message" to if (hasAccount) "" else "Mitra belum punya rekening")),
            ))
        }

        // The results each part sends: recorded (received(path)), and the task they name done.
        submit("go-monitoring/api/v1/business-monitoring/submit") { it.str("taskId") }
        submit("go-monitoring/api/v1/surprise-visit/submit", { null }) { it.str("taskId") }
        submit("go-topsheet-serverless/topsheet/v1/loan-document/task") { it.str("taskId") }
        submit("disb/v2/individual-loans/agreements") { it.str("taskId") }
        submit("disb/v2/tarik-dana") { it.str("taskId") }
        submit("api/v4/survey-validation") { it.str("taskId") }
        submit("disb/v2/disbursement") { it.getAsJsonObject("data")?.str("taskId") ?: it.getAsJsonObject("data")?.str("id") }
        // A survey sent: kept (new ones get an id), waiting for approval; its UK task is done. A
        // new borrower's survey comes with no task here (the phone made it and sends neither it
        // nor its time slot): the survey is taken as the officer's UK task, in the half-hour slot
        // it was done in.
        route("POST", "api/v3/submit-survey") { c ->
            val surveys = state.list("surveys")
            val old = surveys.objects().firstOrNull { it.str("id") == c.body.str("id") || (it.str("uuid") == c.body.str("uuid") && c.body.str("uuid") != "") }
            val id = old?.int("id") ?: ((surveys.objects().mapNotNull { it.int("id") }.maxOrNull() ?: 800) + 1)
            val survey = old ?: JsonObject().also { surveys.add(it) }
            c.body.entrySet().forEach { (k, v) -> survey.add(k, v) }
            survey.addProperty("id", id)
            survey.addProperty("stage", "READY_TO_BE_APPROVED")
            survey.addProperty("updatedAt", OffsetDateTime.now().toString())
            val tasks = state.list("tasks")
            tasks.objects().filter { it.str("targetType") == "SURVEY" && it.int("targetId") == id }.ifEmpty {
                val done = c.body.str("actualDateTime")?.let(OffsetDateTime::parse) ?: OffsetDateTime.now()
                val start = done.truncatedTo(ChronoUnit.HOURS).plusMinutes(done.minute / 30 * 30L)
                listOf(JsonObject().apply {
                    addProperty("id", nextTaskId())
                    addProperty("type", "UK")
                    addProperty("assigneeType", "AGENT")
                    addProperty("assigneeId", c.myId)
                    addProperty("targetType", "SURVEY")
                    addProperty("targetId", id)
                    addProperty("startDateTime", start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                    addProperty("endDateTime", start.plusMinutes(30).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                    addProperty("createdAt", OffsetDateTime.now().toString())
                    addProperty("updatedAt", OffsetDateTime.now().toString())
                }.also(tasks::add))
            }.forEach {
                it.addProperty("status", c.body.str("taskStatus") ?: "COMPLETED")
            }
            ok(mapOf("surveyId" to id))
        }
        route("POST", "api/v3/delete/presurvey/{surveyId}") { c ->
            val survey = state.find("surveys", "id", c.param("surveyId")) ?: return@route error(404, "Survei tidak ditemukan")
            survey.addProperty("stage", "ARCHIVED")
            state.list("tasks").objects().filter { it.str("targetType") == "SURVEY" && it.str("targetId") == c.param("surveyId") }
                .forEach { it.addProperty("status", "CANCELLED") }
            ok(null)
        }
        // Eligibility of a new borrower: refused while the identity number has a loan that is not
        // paid off; otherwise the new borrower's product, and no prefilled survey.
        route("GET", "api/v4/surveys/new") { c ->
            val nik = c.query("identity_number")
            val open = state.list("loans").objects().any { it.str("idCardNo") == nik && it.str("stage") != "CLOSED" && it.get("isPaid")?.asBoolean != true }
            if (open) ok(mapOf("product" to null, "rejectReason" to listOf("Mitra masih memiliki pinjaman aktif")))
            else ok(mapOf("product" to mapOf("name" to "new-borrower", "limit" to NEW_BORROWER_LIMIT, "selfServiceRejected" to false), "rejectReason" to emptyList<String>()))
        }
        route("POST", "go-uk/api/v4/surveys/account/duplication-check") { c ->
            val account = c.body.str("bankAccount")
            val nik = c.body.str("nik")
            val used = state.list("borrowers").objects().any { account != null && it.str("bankAccountNumber") == account && it.str("identityNumber") != nik }
            if (used) error(400, "Nomor rekening sudah digunakan") else ok(null)
        }
    }

    /**
     * A borrower's virtual accounts, by the borrower's bank account or customer number (unwrapped
     * body): her one account is at BRI, whose number the top-up's other banks and wallets reuse.
     */
    private fun virtualAccounts() {
        route("GET", "payment-api/apps/v1/virtual-account/{accountNumber}") { c ->
            val n = c.param("accountNumber")
            val b = state.list("borrowers").objects().firstOrNull { it.str("bankAccountNumber") == n || it.str("customerNumber") == n }
            val contents = listOfNotNull(b?.let {
                mapOf("kind" to "VIRTUAL_ACCOUNT", "accountNumber" to it.str("bankAccountNumber"), "bankName" to "BRI",
                    "customerNumber" to it.str("customerNumber"), "virtualAccountNumber" to virtualAccount(it),
                    "virtualAccountName" to it.str("name"), "currency" to "IDR", "status" to "ACTIVE")
            })
            json(200, mapOf("kind" to "VIRTUAL_ACCOUNT_LIST", "contents" to contents))
        }
    }

    /** A borrower's virtual account number, made from her bank account number. */
    private fun virtualAccount(b: JsonObject) = "8800" + b.str("bankAccountNumber")

    /** Cash taken and not yet deposited: one row per item of each payment, with its borrower and group. */
    private fun repayments(c: Call, mine: (JsonObject) -> Boolean): Reply {
        val list = state.list("payments").objects().filter(mine).filter { c.query("state") == null || it.str("state") == c.query("state") }
            .flatMap { p ->
                p.getAsJsonArray("itemDetails").objects().map { item ->
                    val loan = state.find("loans", "id", item.str("loanNo") ?: item.str("id"))
                    val b = loan?.let { state.find("borrowers", "id", it.str("borrowerId")) }
                    val g = loan?.let { state.find("groups", "id", it.str("groupId")) }
                    val agent = state.find("officers", "id", p.str("agentId"))
                    mapOf(
                        "customerNumber" to (b?.str("customerNumber") ?: p.str("customerNumber")), "customerName" to b?.str("name"),
                        "customerPhoto" to b?.str("photoPerson"), "groupId" to g?.str("id"), "groupName" to g?.str("name"),
                        "agentId" to p.str("agentId"), "agentName" to agent?.str("fullname"),
                        "presettlementAmount" to (item.str("cashAmount") ?: item.str("amount"))?.toDouble(), "presettlementDate" to p.str("createdAt"),
                        "vaNumber" to b?.let(::virtualAccount),
                    )
                }
            }
        val limit = c.query("limit")?.toIntOrNull() ?: 10
        val page = c.query("page")?.toIntOrNull() ?: 1
        return json(200, mapOf(
            "status" to "success", "code" to 200, "message" to "OK",
            "data" to mapOf(
                "repayments" to list.drop((page - 1) * limit).take(limit),
                "summary" to mapOf(
                    "totalCustomer" to list.map { it["customerNumber"] }.distinct().size, "totalAgent" to list.map { it["agentId"] }.distinct().size,
                    "totalAmount" to list.sumOf { (it["presettlementAmount"] as Double?) ?: 0.0 },
                ),
            ),
            "meta" to mapOf("totalCount" to list.size, "page" to page, "perPage" to limit, "nextCursor" to null),
        ))
    }

    /** A loan as the home-visit candidate list shows it. */
    private fun candidate(l: JsonObject): Map<String, Any?> {
        val b = state.find("borrowers", "id", l.str("borrowerId"))
        val par = l.int("unpaidPARCount") ?: 0
        return mapOf(
            "loanId" to l.int("id"), "borrowerId" to b?.int("id"), "borrowerName" to b?.str("name"), "photoClientUrl" to b?.str("photoPerson"),
            "groupName" to state.find("groups", "id", l.str("groupId"))?.str("name"), "parCount" to par, "dpd" to par * 7,
            "loanType" to l.str("loanType"), "installmentPaidCount" to l.int("installmentPaidCount"), "tenor" to l.int("tenor"),
            "installment" to l.int("installment"), "plafond" to l.int("plafond"), "outstandingAmount" to outstandingAmount(l),
            "homeVisitFrequency" to state.list("tasks").objects().count { it.str("type") == "HOME_VISIT" && it.str("targetId") == l.str("id") },
            "isEligible" to (l.str("isEligibleHomeVisit") == "true"), "ineligibleReason" to l.str("ineligibleHomeVisitReason"),
            "clientGeotagging" to b?.let { mapOf("latitude" to it.get("latitude"), "longitude" to it.get("longitude")) },
            "tags" to l.get("tags"),
        )
    }

    /**
     * A disbursement task as the agreement list reads it, with its loan and borrower; the
     * participant is the task's first one, and the task may still be put off while it has pending
     * attempts left.
     */
    private fun agreement(t: JsonObject): Map<String, Any?> {
        val l = state.find("loans", "id", t.str("targetId"))
        val b = l?.let { state.find("borrowers", "id", it.str("borrowerId")) }
        val agent = state.find("officers", "id", t.str("assigneeId"))
        return mapOf(
            "taskId" to t.int("id"), "loanId" to l?.int("id"), "type" to t.str("type"), "targetId" to t.int("targetId"),
            "targetType" to t.str("targetType"), "assigneeType" to t.str("assigneeType"), "assigneeId" to t.int("assigneeId"),
            "assigneeName" to agent?.str("fullname"), "branchName" to agent?.str("branchName"), "startDateTime" to t.str("startDateTime"),
            "endDateTime" to t.str("endDateTime"), "scheduledLocation" to t.get("scheduledLocation"), "status" to t.str("status"),
            "taskStatus" to t.str("status"), "updatedAt" to t.str("updatedAt"), "participantId" to t.getAsJsonArray("participants")?.objects()?.firstOrNull()?.int("id"),
            "mitraName" to b?.str("name"), "fullName" to b?.str("name"), "plafond" to l?.int("plafond"), "location" to b?.str("address"),
            "address" to b?.str("address"), "radius" to state.obj("miscellaneous").int("radius"), "validationStage" to t.str("validationStage"),
            "pendingAttemptsRemaining" to t.int("pendingAttemptsRemaining"), "pendingAttemptsMax" to t.int("pendingAttemptsMax"),
            "isPendingable" to t.int("pendingAttemptsRemaining")?.let { it > 0 },
        )
    }

    /**
     * A part's result endpoint: the body must name a known task, which is then marked with the
     * status the body gives (COMPLETED if none); [data] is the answer's payload.
     */
    private fun submit(path: String, data: (JsonObject?) -> Any? = { "OK" }, taskId: (JsonObject) -> String?) =
        route("POST", path) { c ->
            val id = taskId(c.body) ?: return@route error(400, "taskId wajib diisi")
            val t = state.task(id) ?: return@route error(404, "Tugas tidak ditemukan")
            if (t.str("status") in listOf("SENT", "FINISHED", "CANCELLED")) return@route error(409, "Tugas sudah dikirim")
            t.addProperty("status", c.body.str("status")?.takeIf { it != "PENDING" } ?: "COMPLETED")
            t.addProperty("updatedAt", OffsetDateTime.now().toString())
            ok(data(t))
        }
    // endregion

    companion object {
        const val MAX_OTP_TRIES = 3
        const val OTP_SECONDS = 120L
        const val LOCK_SECONDS = 300L
        /** The plafond a first loan may reach. */
        const val NEW_BORROWER_LIMIT = "5000000"
    }
}
