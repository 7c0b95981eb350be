/*
 * Declares a singleton object named Constant with no members.
 */
package com.elnera.disbursement.helper

object Constant
