/*
 * Holds one loan record as read from or written to Firestore, nesting other Firestore models for
 * amounts, tenors, documents, bills and metadata.
 */
package com.elnera.superapppublic.data.model

import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property has a null default, so Kotlin generates the no-argument constructor that
 * Firestore's reflection mapper needs, and absent fields stay null. The getter and setter
 * annotations on isUKValidated keep the stored field name exactly "isUKValidated" instead of the
 * name Firestore would derive from the "is" accessor. documentId is a var so it can be assigned
 * after construction.
 */
@Instrumented
data class LoanFirestore(
    var documentId: String? = null,
    val id: Int? = null,
    val customerNumber: String? = null,
    val cycle: Int? = null,
    val loanType: String? = null,
    val purpose: String? = null,
    val state: String? = null,
    val subState: String? = null,
    val principal: AmountFirestore? = null,
    val installment: AmountFirestore? = null,
    val docs: List<DocumentFirestore>? = null,
    val billInfo: BillInfoFirestore? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val disbursedDate: String? = null,
    @get:PropertyName("isUKValidated")
    @set:PropertyName("isUKValidated")
    var isUKValidated: Boolean? = null,
    val suppFileUrl: String? = null,
    val syncVersion: Int? = null,
    val kindAttribute: KindAttributeFirestore? = null,
    val restructureLoanId: String? = null,
    val restructureTenor: TenorFirestore? = null,
    val tenor: TenorFirestore? = null,
    val restructureReason: String? = null,
    val restructureExpiredAt: String? = null,
    val restructureStatus: String? = null,
    val restructureRejectionReason: String? = null,
    val restructureApproveAt: String? = null,
    val restructureRejectAt: String? = null,
    val loanAggregations: LoanAggregations? = null,
    val metadata: LoanMetadataFirestore? = null,
    val sector: String? = null,
    val bills: List<BillFirestore>? = null,
)
