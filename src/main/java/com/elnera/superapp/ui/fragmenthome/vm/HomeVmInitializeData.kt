package com.elnera.superapp.ui.fragmenthome.vm

/**
 * Has no logic of its own and delegates entirely to runAsyncTasks.
 */
internal suspend fun HomeVm.initializeDataRunAsync() {
    asyncTask()
}
