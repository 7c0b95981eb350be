package com.elnera.ui.component.button

import android.content.Context
import android.util.AttributeSet
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The design-system button as the layouts and bindings name it: a [FunDsButton], PRIMARY unless
 * the layout's buttonType or setButtonType says otherwise.
 */
@Instrumented
class FunDSButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : FunDsButton(context, attrs, defStyleAttr)
