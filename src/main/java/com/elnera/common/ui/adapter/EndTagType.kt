/*
 * Chooses which end-of-row control a customer row shows, if any.
 */
package com.elnera.common.ui.adapter

enum class EndTagType {
  MODAL,
  WHATSAPP,
  NONE,
}
