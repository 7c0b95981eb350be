/*
 * Implements the empty ScopedStorageChecker interface with no members of its own.
 */
package com.elnera.disbursement.helper

class WriteFileScopedStorageChecker : ScopedStorageChecker
