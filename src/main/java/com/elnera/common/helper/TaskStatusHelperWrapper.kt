/*
 * Declares an empty class with no members or behavior.
 */
package com.elnera.common.helper

class TaskStatusHelperWrapper
