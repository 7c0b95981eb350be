/*
 * Pulls one field from each identifier, dropping repeats in first-seen order.
 */
@file:JvmName("CustomerIdentifierKt")

package com.elnera.superapppublic.domain.model

fun List<CustomerIdentifier>.getCustomerNumbers(): List<String> {
    return this.map { it.customerNumber }.distinct()
}

fun List<CustomerIdentifier>.getBorrowerIds(): List<Long> {
    return this.map { it.borrowerId }.distinct()
}
