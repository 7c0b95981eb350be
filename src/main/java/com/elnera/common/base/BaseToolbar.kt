package com.elnera.common.base

/**
 * Marks a screen that sets up its own toolbar as the support action bar.
 */
interface BaseToolbar
