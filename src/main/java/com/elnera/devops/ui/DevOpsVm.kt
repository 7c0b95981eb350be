/*
 * Declares the DevOps view model together with its state and effect types, where ViewState holds
 * only an optional dataToken.
 */
package com.elnera.devops.ui

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The base view model starts from an empty ViewState.
 */
@Instrumented
class DevOpsVm protected constructor(
) : BaseStateEffectViewModel<DevOpsVm.ViewState, DevOpsVm.ViewEffect>(ViewState()) {

    /**
     * ViewEffect is a marker that extends BaseViewEffect and adds no members.
     */
    @Instrumented
    interface ViewEffect : BaseViewEffect

    /**
     * The ViewState() passed to the base class therefore starts with dataToken set to null.
     */
    @Instrumented
    data class ViewState(
        val dataToken: String? = null,
        ) : BaseViewState

}
