/*
 * Holds one optional document title, which defaults to null.
 */
package com.elnera.document.data.local.entities

data class DocumentMetaData (
    val title:String?=null
)
