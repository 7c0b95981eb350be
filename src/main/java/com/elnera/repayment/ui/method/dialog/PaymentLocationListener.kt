/*
 * Callback that receives the location text chosen in the dialog.
 */
package com.elnera.repayment.ui.method.dialog

fun interface PaymentLocationListener {
  fun onLocationSelected(location: String)
}
