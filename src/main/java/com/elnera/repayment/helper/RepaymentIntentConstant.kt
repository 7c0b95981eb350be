/*
 * Declares an empty singleton object that holds no constants or members.
 */
package com.elnera.repayment.helper

object RepaymentIntentConstant
