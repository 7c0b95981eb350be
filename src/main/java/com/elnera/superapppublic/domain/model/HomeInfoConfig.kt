/*
 * Combines title, message and button with two visibility flags; by default the parts are empty and
 * everything is hidden.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeInfoConfig(
    val title: HomeInfoText? = HomeInfoText(),
    val message: HomeInfoText? = HomeInfoText(),
    val button:  HomeInfoButton? = HomeInfoButton(),
    val isVisibleCloseButton: Boolean? = false,
    val isVisible: Boolean? = false
)
