/*
 * The two tags a group can carry: DIGITAL or OTHER.
 */
package com.elnera.borrowerGroup.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class GroupTags {
	DIGITAL,
	OTHER
}
