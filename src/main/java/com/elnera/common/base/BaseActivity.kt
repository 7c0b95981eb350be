/*
 * Gives every screen a common start-up path: onCreate logs the class's simple name, takes the
 * binding from getViewBinding, sets its root as the content view and only then calls setupView, so
 * subclasses can use binding inside setupView. Back presses are reported to the event tracker
 * before the default back handling runs. The dialog helpers show fragments on
 * supportFragmentManager, and the progress helpers drive the single progressBar instance.
 */
package com.elnera.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.elnera.common.helper.CustomProgressBar
import com.elnera.common.helper.withArguments
import com.elnera.common.helper.withResultListener
import com.elnera.common.ui.MessageDialog
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Base of the app's screens: inflates the binding from [getViewBinding], sets it as the content
 * and hands over to [setupView]. Reports back presses to the common event tracker.
 */
@Instrumented
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private val eventTracker by lazy(BaseActivityEventTrackerInject(this, null, null))
    private val crashlytics by lazy(BaseActivityCrashlyticsInject(this, null, null))
    protected val dialogProvider by lazy(BaseActivityDialogProviderInject(this, null, null))
    val progressBar = CustomProgressBar()

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    abstract fun getViewBinding(): VB

    abstract fun setupView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        crashlytics.log("${javaClass.simpleName} created")
        binding = getViewBinding()
        setContentView(binding.root)
        setupView()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        eventTracker.trackEvent()
        super.onBackPressed()
    }

    fun showDialog(dialog: DialogFragment) {
        // Uses the dialog's class simple name as the fragment tag, so two dialogs of the same
        // class share one tag.
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    fun showMessageDialog(message: String, onPrimaryButtonClicked: () -> Unit = {}) {
        // The result listener runs onPrimaryButtonClicked only when the bundle's KEY_ACTION is
        // KEY_ACTION_BUTTON; any other result is ignored.
        val (_, dialog) = MessageDialog.Factory
            .newInstance("KEY_MESSAGE_DIALOG")
            .withArguments { putString("KEY_TEXT_MESSAGE", message) }
            .withResultListener(this) { _, bundle ->
                if (bundle.getString("KEY_ACTION") == "KEY_ACTION_BUTTON") onPrimaryButtonClicked()
            }
        dialog.show(supportFragmentManager, "TAG_MESSAGE_DIALOG")
    }

    /** Shows the blocking progress dialog; [message] is kept for the caller's wording only. */
    fun showProgressDialogBar(message: String) {
        progressBar.show(this)
    }

    fun dismissProgressDialogBar() {
        // Does nothing while progressBar.dialog is null, for example before the first show.
        progressBar.dialog?.dismiss()
    }
}
