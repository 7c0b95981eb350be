package com.elnera.superapppublic.data.local.datasource

/**
 * Loan data source type that declares no operations of its own.
 */
interface LoanRoomDataSource {
}
