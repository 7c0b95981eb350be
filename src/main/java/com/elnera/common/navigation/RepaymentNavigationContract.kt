package com.elnera.common.navigation

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface ini memungkinkan pembuatan Intent
 * untuk Repayment module tanpa mengetahui implementasi aslinya.
 */
@Instrumented
interface RepaymentNavigationContract {
}
