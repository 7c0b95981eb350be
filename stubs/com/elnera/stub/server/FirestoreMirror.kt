/*
 * The back end's copy of its borrowers and loans in Cloud Firestore, which the app reads as
 * customers/{customerNumber} (CustomerFirestore), loans/{id} (LoanFirestore) and groups/{id}
 * (GroupFirestore): when the REST
 * stand-in starts, it empties this process's Firestore stand-in and writes each borrower, loan (its
 * bills in loans/{id}/bills, its state in Firestore's words: a disbursed loan is ACTIVE, or ACTIVE
 * IN ARREARS while it has late bills) and group of its state there, as the back end keeps those
 * collections. Its socialisation (SOSIALISASI) and field committee (KOMITE_LAPANG, and SOSKOMLAP,
 * which the app asks Firestore for as KOMITE_LAPANG) tasks go to tasks/{id}, which is where the app
 * lists and works on them, their start and end at the officer's offset as the app writes them; so do
 * its repayment and home visit tasks, whose task documents the app's check-in writes its photo and
 * place into (payload.checkIn, payload.actualLocation) while it lists and works on them from SQLite
 * (from Firestore in the repayment's Firestore mode, which reads its borrowers from the task's
 * participants collection, as the Firestore disbursement does). A
 * task that the app sends by setting its tasks/{id} document to SENT is accepted by the back end
 * as its REST routes accept a sent result: its status becomes COMPLETED. So is a repayment or group
 * meeting whose result the app writes to repayment/{taskId} with status PENDING, and a home visit
 * whose result it writes to homeVisit with status PENDING and the task's id as targetId: that
 * document, the task's document and the REST task become COMPLETED, which the app reads as the task
 * accepted.
 */
package com.elnera.stub.server

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.util.Date

internal fun State.publishToFirestore() {
    val firestore = FirebaseFirestore.getInstance()
    firestore.store.clear()
    list("borrowers").objects().forEach { b ->
        val number = b.str("customerNumber") ?: return@forEach
        val home = mapOf("latitude" to b.get("latitude")?.asDouble, "longitude" to b.get("longitude")?.asDouble)
        firestore.collection("customers").document(number).set(mapOf(
            "customerNumber" to number, "name" to b.str("name"), "address" to b.str("address"),
            "ktpKelurahan" to b.str("kelurahan"), "ktpKecamatan" to b.str("kecamatan"), "legalId" to b.str("identityNumber"),
            "photoPerson" to b.str("photoPerson"), "photoPersonBuss" to b.str("photoPersonBuss"), "photoHome" to b.str("photoHome"),
            "geoTagHome" to home, "geotagBusiness" to home, "sms" to b.str("phoneNo"),
            "jobLocation" to mapOf(
                "businessAddress" to b.str("address"), "businessKelurahan" to b.str("kelurahan"), "businessKecamatan" to b.str("kecamatan"),
                "businessTown" to b.str("city"), "businessProvince" to b.str("province"), "businessPostCode" to b.str("zipCode"),
            ),
        ))
    }
    list("loans").objects().forEach { l ->
        val id = l.int("id") ?: return@forEach
        val tenor = l.int("tenor") ?: 0
        val paid = l.int("installmentPaidCount") ?: 0
        val group = find("groups", "id", l.str("groupId"))
        // A modal loan counts its bills in billInfo.aggregation, which the app reads for it in place of
        // loanAggregations (its paid instalments as billAmount).
        val modal = if (l.str("loanType") != "MODAL_LOAN") emptyMap<String, Any?>() else mapOf("billInfo" to mapOf(
            "loanId" to id, "aggregation" to mapOf(
                "countOfOnTimePaidBill" to paid, "billAmount" to paid.toString(), "countOfLateUnpaidBill" to l.int("unpaidPARCount"), "amountPaid" to paid * (l.int("installment") ?: 0),
                "outstandingBalance" to earlyEndAmount(l), "countOfMaxAllowedAdvancePayment" to tenor - paid, "dpd" to (l.int("unpaidPARCount") ?: 0) * 7,
            ),
        ))
        firestore.collection("loans").document(id.toString()).set(modal + mapOf(
            "id" to id, "customerNumber" to l.str("customerNumber"), "loanType" to l.str("loanType"), "purpose" to l.str("purpose"),
            "state" to firestoreState(l), "principal" to mapOf("amount" to l.str("plafond"), "currency" to "IDR"),
            "installment" to mapOf("amount" to l.str("installment"), "currency" to "IDR"), "tenor" to mapOf("unit" to "WEEK", "value" to tenor),
            "kindAttribute" to mapOf("groupId" to group?.int("id"), "groupName" to group?.str("name"), "agentId" to group?.int("agentId")),
            "loanAggregations" to mapOf(
                "id" to id, "groupId" to group?.int("id"), "agentId" to group?.int("agentId"), "stage" to l.str("stage"), "tenor" to tenor,
                "installment" to l.int("installment"), "plafond" to l.int("plafond"), "paidInstallment" to paid, "totalPaidFreq" to paid,
                "totalUnpaidParFreq" to l.int("unpaidPARCount"), "dpd" to (l.int("unpaidPARCount") ?: 0) * 7,
                "savingBalance" to l.int("installmentSaving"), "maxCurrentFreq" to tenor - paid, "dueAmount" to l.int("installmentAmountDue"),
                // Before the savings, which the app takes off it as off the instalments left (maxCurrentFreq).
                "earlyEndAmount" to earlyEndAmount(l) + (l.int("installmentSaving") ?: 0),
            ),
        ))
    }
    list("bills").objects().forEach { b ->
        b.getAsJsonObject("metaBill")?.getAsJsonArray("billInfo")?.objects().orEmpty().forEachIndexed { i, bill ->
            val loanId = bill.int("loanId") ?: return@forEachIndexed
            val scheduled = bill.get("scheduledAmount")?.asDouble ?: 0.0
            val principal = bill.get("scheduledPrincipalAmount")?.asDouble ?: scheduled
            val paid = bill.get("paidAmount")?.asDouble ?: 0.0
            val id = loanId * 100 + i + 1
            firestore.collection("loans").document(loanId.toString()).collection("bills").document(id.toString()).set(mapOf(
                "id" to id, "state" to bill.str("billState"),
                "scheduledAt" to Timestamp(Date.from(OffsetDateTime.parse(bill.str("scheduledAt")).toInstant())),
                "scheduledPrincipalAmount" to principal, "scheduledLenderMarginAmount" to scheduled - principal,
                "paidPrincipalAmount" to minOf(paid, principal), "paidLenderMarginAmount" to maxOf(paid - principal, 0.0),
            ))
        }
    }
    list("groups").objects().forEach { g ->
        val id = g.int("id") ?: return@forEach
        val agent = find("officers", "id", g.str("agentId"))
        firestore.collection("groups").document(id.toString()).set(mapOf(
            "id" to id.toLong(), "name" to g.str("name"), "agentId" to g.int("agentId"), "branchId" to agent?.int("branchId"),
            "moderator" to mapOf("moderatorId" to find("borrowers", "id", g.str("moderatorId"))?.str("customerNumber"), "moderatorName" to g.str("moderatorName")),
            "schedule" to mapOf("day" to g.str("scheduleDay"), "time" to g.str("scheduleTime")),
        ))
    }
    list("tasks").objects().forEach(::publishTask)
}

/** Writes [t] into tasks/{id} when the back end keeps its type there (see above); a task made later goes there too. */
internal fun publishTask(t: JsonObject) {
    if (t.str("type") !in listOf("SOSIALISASI", "KOMITE_LAPANG", "SOSKOMLAP", "REPAYMENT", "HOME_VISIT", "DISBURSEMENT")) return
    val doc = t.deepCopy()
    if (t.str("type") == "SOSKOMLAP") doc.addProperty("type", "KOMITE_LAPANG")
    val task = FirebaseFirestore.getInstance().collection("tasks").document(t.str("id")!!)
    // A disbursement's, home visit's or repayment's meeting place as the app's Firestore detail and send read it.
    if (t.str("type") in listOf("DISBURSEMENT", "HOME_VISIT", "REPAYMENT")) {
        t.getAsJsonObject("scheduledLocation")?.let { doc.add("scheduledLat", it.get("latitude")); doc.add("scheduledLong", it.get("longitude")) }
    }
    // A disbursement or home visit is titled by its borrower; a repayment by its group, as the REST task list titles it.
    if (t.str("type") == "DISBURSEMENT" || t.str("type") == "HOME_VISIT") doc.addProperty("title", t.str("borrowerName"))
    if (t.str("type") == "REPAYMENT") doc.addProperty("title", t.str("majelisName"))
    // A home visit's loan, which the app pays the BP's cash in for, in its payload.
    if (t.str("type") == "HOME_VISIT") (doc.getAsJsonObject("payload") ?: JsonObject().also { doc.add("payload", it) }).addProperty("loanId", t.int("targetId"))
    if (t.str("type") == "DISBURSEMENT" || t.str("type") == "REPAYMENT") {
        // The borrowers (each a loan, participantId) as a participants collection beside the task,
        // none deleted: the repayment lists those whose deletedAt is null or empty.
        doc.remove("participants")?.asJsonArray?.objects()?.forEach {
            it.add("deletedAt", JsonNull.INSTANCE)
            task.collection("participants").document(it.str("id")!!).set(it)
        }
    }
    task.set(doc)
}

/** A loan's state as Firestore names it: the seed's DISBURSED is ACTIVE, or ACTIVE IN ARREARS with late bills. */
private fun firestoreState(l: JsonObject): String? = when {
    l.str("stage") != "DISBURSED" -> l.str("stage")
    (l.int("unpaidPARCount") ?: 0) > 0 -> "ACTIVE IN ARREARS"
    else -> "ACTIVE"
}

/** Accepts each task sent through Firestore (see above) until the returned registration is removed. */
internal fun State.completeSentTasks(): ListenerRegistration {
    val firestore = FirebaseFirestore.getInstance()
    val tasks = firestore.collection("tasks").whereEqualTo("status", "SENT")
        .addSnapshotListener { sent, _ ->
            sent?.documents?.forEach { it.reference.update(mapOf("status" to "COMPLETED")) }
        }
    // The result document of task [id], the task's document and the REST task become COMPLETED.
    fun accept(result: DocumentSnapshot, id: String) {
        result.reference.update(mapOf("status" to "COMPLETED"))
        // A task the back end keeps only in REST (a group meeting) has no document to update.
        firestore.collection("tasks").document(id).update(mapOf("status" to "COMPLETED"))
        task(id)?.apply {
            addProperty("status", "COMPLETED")
            addProperty("updatedAt", OffsetDateTime.now().toString())
        }
    }
    val results = firestore.collection("repayment").whereEqualTo("status", "PENDING")
        .addSnapshotListener { received, _ -> received?.documents?.forEach { accept(it, it.id) } }
    // A home visit's result names its task by targetId.
    val visits = firestore.collection("homeVisit").whereEqualTo("status", "PENDING")
        .addSnapshotListener { received, _ ->
            received?.documents?.forEach { v -> (v.data?.get("targetId") as? Number)?.let { accept(v, it.toInt().toString()) } }
        }
    return ListenerRegistration { tasks.remove(); results.remove(); visits.remove() }
}
