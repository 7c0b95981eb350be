/*
 * Declares the RemoteConfigConstant singleton object, which has no members here.
 */
package com.elnera.superapppublic.helper

object RemoteConfigConstant
