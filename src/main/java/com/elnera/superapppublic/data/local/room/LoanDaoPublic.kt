/*
 * Declares a Room DAO with no queries, so it exposes no database operations.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao

@Dao
interface LoanDaoPublic {



}
