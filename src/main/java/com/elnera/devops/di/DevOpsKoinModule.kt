package com.elnera.devops.di

import org.koin.core.module.Module
import org.koin.dsl.module

private val devOpsModule = module {
    configureModule(this)
}

// No definitions are registered in this module.
private fun configureModule(module: Module) {
}

/**
 * Every call returns the same module instance, built once.
 */
fun getDevOpsModule(): Module = devOpsModule
