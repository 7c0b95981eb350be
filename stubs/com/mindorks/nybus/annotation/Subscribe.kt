// Stand-in for NYBus's @Subscribe (not served): marks a one-parameter method that NYBus.post calls.
package com.mindorks.nybus.annotation

import com.mindorks.nybus.thread.NYThread

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(val threadType: NYThread = NYThread.POSTING)
