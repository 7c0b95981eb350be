/*
 * Returns a loan's totalUnpaidParFreq, or null when loanAggregations is absent; Java callers reach
 * it through LoanFirestoreKt.
 */
@file:JvmName("LoanFirestoreKt")

package com.elnera.superapppublic.data.model

fun LoanFirestore.getUnpaidPARCount(): Int? {
    return loanAggregations?.totalUnpaidParFreq
}
