/*
 * Declares only an empty companion object, with no constants or members.
 */
package com.elnera.repaymentPublic.utils

class LoanConstant {
    companion object{
    }
}
