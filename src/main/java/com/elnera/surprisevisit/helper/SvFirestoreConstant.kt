/*
 * Declares an instrumented singleton object that currently holds no members.
 */
package com.elnera.surprisevisit.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object SvFirestoreConstant {

}
