/*
 * Every value shown comes from the launching intent's extras, which createIntent writes and
 * onCreate reads back into the bound views. trackJourney is the one gate for events: it returns
 * when no journey name was given, so the lazily built tracker is only created when a name is
 * present. The button handler tracks, launches and then finishes, in that order.
 */
package com.elnera.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.elnera.ui.databinding.ActivityFundsMessageBinding
import com.elnera.ui.eventtracker.FunDSMessageJourneyActionParam
import com.elnera.ui.eventtracker.UiCommonFunDSMessageJourneyEvent
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Full-screen message page: an image, a title, a description and one button that opens the
 * activity named by backActionClassName in a new task and closes this page. With a journeyName the
 * page reports its opening and the button tap as journey events.
 */
@Instrumented
class FunDSMessageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFundsMessageBinding
    private val journeyEvent: UiCommonFunDSMessageJourneyEvent by lazy(FunDSMessageActivityJourneyEventInject(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundsMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 0 is never a valid resource id, so an image value of 0 leaves the layout's own image in
        // place.
        intent.getIntExtra(EXTRA_IMAGE, 0).takeIf { it != 0 }?.let { binding.icon.setImageResource(it) }
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        binding.messageText.text = intent.getStringExtra(EXTRA_DESCRIPTION)
        binding.primaryButton.text = intent.getStringExtra(EXTRA_BUTTON_LABEL)
        binding.primaryButton.setOnClickListener { onButtonClicked() }

        // Reported only on first creation. A recreated activity, for example after rotation, gets
        // a non-null bundle and does not report OPENED again.
        if (savedInstanceState == null) trackJourney(FunDSMessageJourneyActionParam.OPENED.value)
    }

    private fun onButtonClicked() {
        intent.getStringExtra(EXTRA_JOURNEY_ACTION)?.let { trackJourney(it) }
        // NEW_TASK together with CLEAR_TASK empties the target's task, so Back from the target
        // does not return here. setClassName resolves the name within this app's package, and a
        // name that matches no activity makes startActivity throw.
        intent.getStringExtra(EXTRA_BACK_ACTION_CLASS_NAME)?.let { className ->
            startActivity(
                Intent().setClassName(this, className)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        // Runs even when no class name was supplied, so the button always closes the page.
        finish()
    }

    /** Event name is the journey, its page the journey's parameter, then the action. */
    private fun trackJourney(action: String) {
        // Without a journey name, nothing is tracked and journeyEvent is never touched. A missing
        // action parameter becomes an empty string.
        val journeyName = intent.getStringExtra(EXTRA_JOURNEY_NAME) ?: return
        journeyEvent.trackJourneyEvent(journeyName, intent.getStringExtra(EXTRA_JOURNEY_ACTION_PARAM).orEmpty(), action)
    }

    companion object {
        private const val EXTRA_IMAGE = "extra_image"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_DESCRIPTION = "extra_description"
        private const val EXTRA_BUTTON_LABEL = "extra_button_label"
        private const val EXTRA_BACK_ACTION_CLASS_NAME = "extra_back_action_class_name"
        private const val EXTRA_JOURNEY_NAME = "extra_journey_name"
        private const val EXTRA_JOURNEY_ACTION = "extra_journey_action"
        private const val EXTRA_JOURNEY_ACTION_PARAM = "extra_journey_action_param"

        /**
         * flags apply to the intent that opens this page, separately from the flags used for the
         * back action. Null journey values are read back as absent.
         */
        fun createIntent(
            context: Context,
            @DrawableRes imageDrawable: Int,
            title: String,
            description: String,
            buttonLabel: String,
            backActionClassName: String,
            journeyName: String? = null,
            journeyAction: String? = null,
            journeyActionParam: String? = null,
            flags: Int = 0,
        ): Intent = Intent(context, FunDSMessageActivity::class.java)
            .putExtra(EXTRA_IMAGE, imageDrawable)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_DESCRIPTION, description)
            .putExtra(EXTRA_BUTTON_LABEL, buttonLabel)
            .putExtra(EXTRA_BACK_ACTION_CLASS_NAME, backActionClassName)
            .putExtra(EXTRA_JOURNEY_NAME, journeyName)
            .putExtra(EXTRA_JOURNEY_ACTION, journeyAction)
            .putExtra(EXTRA_JOURNEY_ACTION_PARAM, journeyActionParam)
            .addFlags(flags)
    }
}
