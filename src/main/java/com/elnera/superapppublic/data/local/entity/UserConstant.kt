/*
 * Holds the lowercase role codes and full role titles that getUserRoleType compares against;
 * private, so visible only in this file.
 */
package com.elnera.superapppublic.data.local.entity

private object UserConstant {
    //Role Constant
    const val AM = "am"
    const val BP = "bp"
    const val BM = "bm"
    const val SPV = "spv"
    /**
     * Aliases that map to BP and SPV respectively.
     */
    const val FO = "fo"
    const val TELLER = "teller"
    const val RM = "rm"

    //Role FullText constant
    const val AREA_MANAGER = "area manager"
    const val REGIONAL_MANAGER = "regional manager"
    const val BRANCH_MANAGER = "branch manager"
}
