/*
 * Declares TaskRowProgressConverter as a class with no members in this package.
 */
package com.elnera.superapp.data.local

class TaskRowProgressConverter {
}
