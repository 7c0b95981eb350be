package com.elnera.superapp.ui.fragmenthome.vm

/**
 * Has no logic of its own and delegates entirely to asyncTask.
 */
internal suspend fun HomeVm.initializeDataRunAsync() {
    asyncTask()
}
