/*
 * Closed set of five role objects, plus flags that test for single roles or for BM/RM and AM/RM
 * pairs.
 */
package com.elnera.superapppublic.data.local.entity

sealed class UserRoleType {
    data object BM : UserRoleType()
    data object AM : UserRoleType()
    data object RM : UserRoleType()
    data object BP : UserRoleType()
    data object SPV : UserRoleType()

    /**
     * Each flag is a type check against the singleton object.
     */
    val isBm get() = this is BM
    val isAm get() = this is AM
    val isRm get() = this is RM
    val isBp get() = this is BP
    val isBmOrRm get() = isBm || isRm
    val isAmOrRm get() = isAm || isRm
}
