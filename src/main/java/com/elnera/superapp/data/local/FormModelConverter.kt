/*
 * Declares an empty converter class with no members or annotations.
 */
package com.elnera.superapp.data.local

class FormModelConverter
