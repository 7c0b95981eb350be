// Stand-in for NYBus (com.mindorks.nybus, not served): an in-process event bus. Objects register
// themselves; post(event) calls each registered object's @Subscribe methods whose one parameter
// takes the event, on the thread that the annotation names.
package com.mindorks.nybus

import android.os.Handler
import android.os.Looper
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class NYBus private constructor() {
    private val subscribers = CopyOnWriteArrayList<Any>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun register(subscriber: Any) {
        if (subscribers.none { it === subscriber }) subscribers += subscriber
    }

    fun unregister(subscriber: Any) {
        subscribers.removeAll { it === subscriber }
    }

    fun post(event: Any) {
        for (subscriber in subscribers) {
            for (method in subscribeMethods(subscriber.javaClass)) {
                if (!method.parameterTypes[0].isInstance(event)) continue
                val call = Runnable { if (subscribers.any { it === subscriber }) method.invoke(subscriber, event) }
                val onMain = Looper.myLooper() == Looper.getMainLooper()
                if (method.getAnnotation(Subscribe::class.java).threadType == NYThread.MAIN && !onMain) {
                    mainHandler.post(call)
                } else {
                    call.run()
                }
            }
        }
    }

    private fun subscribeMethods(type: Class<*>): List<Method> =
        generateSequence(type) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .filter { it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1 }
            .onEach { it.isAccessible = true }
            .toList()

    companion object {
        private val instance = NYBus()

        @JvmStatic
        fun get(): NYBus = instance
    }
}
