// Stand-in for NYBus (com.mindorks.nybus, not served): an in-process event bus. register() finds
// the target's @Subscribe methods that take one parameter; post() calls each registered method
// whose parameter type accepts the event, on the main thread for NYThread.MAIN, else on the
// posting thread.
package com.mindorks.nybus

import android.os.Handler
import android.os.Looper
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import java.lang.reflect.Method

class NYBus private constructor() {
    private val targets = LinkedHashMap<Any, List<Pair<Method, NYThread>>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    fun register(target: Any) {
        val methods = target.javaClass.methods.mapNotNull { m ->
            val subscribe = m.getAnnotation(Subscribe::class.java) ?: return@mapNotNull null
            if (m.parameterTypes.size != 1) null else m to subscribe.threadType
        }
        targets[target] = methods
    }

    @Synchronized
    fun unregister(target: Any) {
        targets.remove(target)
    }

    fun post(event: Any) {
        val calls = synchronized(this) {
            targets.flatMap { (target, methods) ->
                methods.filter { it.first.parameterTypes[0].isInstance(event) }.map { Triple(target, it.first, it.second) }
            }
        }
        calls.forEach { (target, method, thread) ->
            if (thread == NYThread.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post { method.invoke(target, event) }
            } else {
                method.invoke(target, event)
            }
        }
    }

    companion object {
        private val instance = NYBus()

        @JvmStatic
        fun get(): NYBus = instance
    }
}
