/*
 * Holds a row's optional description text and the colour resource to apply to it.
 */
package com.elnera.common.ui.adapter

data class CustomerDescription(
  val text: String?,
  val colorId: Int?,
)
