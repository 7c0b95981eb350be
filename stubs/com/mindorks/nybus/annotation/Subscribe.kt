// Stand-in for NYBus's @Subscribe (com.mindorks.nybus, not served): marks a method that receives
// posted events of its parameter's type, on the thread that threadType names.
package com.mindorks.nybus.annotation

import com.mindorks.nybus.thread.NYThread

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe(val threadType: NYThread = NYThread.POSTING)
