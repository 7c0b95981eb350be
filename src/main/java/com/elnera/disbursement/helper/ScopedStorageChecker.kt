/*
 * Declares an empty marker interface for scoped storage checkers.
 */
package com.elnera.disbursement.helper

interface ScopedStorageChecker
