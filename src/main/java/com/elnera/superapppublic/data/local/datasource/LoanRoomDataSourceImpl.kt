package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.room.LoanDaoPublic

/**
 * Implements LoanRoomDataSource and holds an injected LoanDaoPublic as a private property.
 */
class LoanRoomDataSourceImpl(
    private val loanDaoPublic: LoanDaoPublic
): LoanRoomDataSource {
}
