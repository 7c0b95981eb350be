/*
 * Lets the user pick a location by panning a map, then returns it to the caller as an activity
 * result. setupView does three things in order: it ties the confirm button's enabled state to the
 * base class's isLastLocationReady flow, sends button taps to confirmLocation, and builds the hint
 * text with an inline icon. On confirm, the map's center is passed to validateInsideIndonesia, and
 * the block given to it sets RESULT_OK and finishes.
 */
package com.elnera.uk.ui.map

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.elnera.common.R
import com.elnera.common.base.BaseMapActivity
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.uk.databinding.ActivityUkMapBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class UkMapActivity : BaseMapActivity() {

    override fun setupView() {
        observeFromBase()
        setupButtonListener()
        setupHintText()
    }

    // The confirm button is only enabled once the last location is known
    private fun observeFromBase() {
        lifecycleScope.launch {
            isLastLocationReady.collectLatest { isReady ->
                (dynamicBinding as ActivityUkMapBinding?)?.mapButton?.isEnabled = isReady
            }
        }
    }

    private fun setupHintText() {
        val mapBinding = dynamicBinding as ActivityUkMapBinding? ?: return
        val longText = getString(R.string.map_hint_start)
        val rightText = getString(R.string.map_hint_end)
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_map_hint)
        val textSize = mapBinding.infoText.textSize.toInt()

        // Makes the icon a square as tall as the text size in pixels.
        icon?.setBounds(0, 0, textSize, textSize)
        val combinedText = "${longText} \uFFFC ${rightText}"
        val spannable = SpannableString(combinedText)

        val span = icon?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
        // The placeholder character sits one space after longText. For a longText of 10
        // characters, it is at index 11 and the span covers [11, 12).
        spannable.setSpan(
            span,
            longText.length + 1,
            longText.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mapBinding.infoText.text = spannable
    }

    private fun setupButtonListener() {
        (dynamicBinding as ActivityUkMapBinding?)?.mapButton?.setOnClickListener {
            confirmLocation()
        }
    }

    private fun confirmLocation() {
        try {
            // The camera target is the point at the center of the visible map.
            val chosenLocation = gMap.cameraPosition.target!!

            validateInsideIndonesia(chosenLocation) {
                val returnIntent = Intent().apply {
                    // The caller receives a fixed label plus the coordinates as doubles.
                    putExtra("chosenLocation", "Custom Address")
                    putExtra("latitude", chosenLocation.latitude)
                    putExtra("longitude", chosenLocation.longitude)
                }
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        } catch (e: UninitializedPropertyAccessException) {
            // This is raised when the map is used before it has been set up, and a fixed toast is
            // shown instead.
            showToastFromActivity("Silakan coba beberapa saat lagi")
        } catch (e: java.lang.Exception) {
            // Any other error is logged, and its message is shown as a toast when it has one.
            Timber.d(e)
            e.message?.let { showToastFromActivity(it) }
        }
    }

    override fun getViewBinding() = ActivityUkMapBinding.inflate(layoutInflater)

    override fun getHeaderTitle() = intent.getStringExtra("title").nonEmptyOrDash()
}
