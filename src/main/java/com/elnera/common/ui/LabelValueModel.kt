/*
 * Holds a label/value pair with an optional checked flag. It is compared by all three fields and
 * shows as its label.
 */
package com.elnera.common.ui

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LabelValueModel(
    val label: String,
    val value: String,
    var checked: Boolean? = null
) {

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        // A null checked hashes to 0, but false hashes to 1237, so null and false give different
        // hashes and do not count as equal.
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return (other as? LabelValueModel)?.let {
            label == it.label &&
            value == it.value &&
            checked == it.checked
        } ?: false
    }

    override fun toString(): String {
        // Anything that shows the model as text, such as an ArrayAdapter, shows only the label.
        return label
    }
}
