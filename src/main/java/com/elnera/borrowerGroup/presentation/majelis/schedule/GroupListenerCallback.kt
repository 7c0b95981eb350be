/*
 * Declares an empty interface with no members to implement.
 */
package com.elnera.borrowerGroup.presentation.majelis.schedule

interface GroupListenerCallback
