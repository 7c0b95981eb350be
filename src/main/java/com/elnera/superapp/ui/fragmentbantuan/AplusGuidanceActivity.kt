/*
 * Builds a help menu screen whose rows and buttons each log a journey event on the Amartha Plus
 * page before navigating. Three rows open TipsFaqActivity, passing a FaqType under the "helpType"
 * extra so that one screen serves three FAQ categories. The support button opens a bottom sheet
 * instead of a new activity. The tracker is shared by all click handlers.
 */
package com.elnera.superapp.ui.fragmentbantuan

import android.content.Intent
import com.elnera.analytics.tracker.journey.ProfilePageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityAplusGuidanceBinding
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.ui.bottomsheetsupport.BottomSheetSupportFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class AplusGuidanceActivity : BaseActivity<ActivityAplusGuidanceBinding>() {
    /**
     * Koin resolves this lazily, so the tracker is first looked up when a click handler first
     * runs.
     */
    private val journeyTracker: ProfilePageJourneyEventTracker by inject()

    override fun setupView() {
        (binding as ActivityAplusGuidanceBinding).btnBack.setOnClickListener { onBackPressed() }
        (binding as ActivityAplusGuidanceBinding).layoutAplikasiPlus.setOnClickListener {
            // Each handler tracks the click before starting navigation, pairing the AMARTHA_PLUS
            // page with an action specific to the row.
            journeyTracker.trackJourney(
                ProfilePageJourneyEventTracker.PageParam.AMARTHA_PLUS,
                ProfilePageJourneyEventTracker.ActionParam.KLIK_APLIKASI_AMARTHA_PLUS
            )
            // This row and the two below differ only in the action param and the FaqType sent
            // under "helpType".
            startActivity(
                Intent(this, TipsFaqActivity::class.java)
                    .putExtra("helpType", FaqType.APLUS_APP)
            )
        }
        (binding as ActivityAplusGuidanceBinding).layoutPpob.setOnClickListener {
            journeyTracker.trackJourney(
                ProfilePageJourneyEventTracker.PageParam.AMARTHA_PLUS,
                ProfilePageJourneyEventTracker.ActionParam.KLIK_PPOB
            )
            startActivity(
                Intent(this, TipsFaqActivity::class.java)
                    .putExtra("helpType", FaqType.APLUS_PPOB)
            )
        }
        (binding as ActivityAplusGuidanceBinding).layoutOther.setOnClickListener {
            journeyTracker.trackJourney(
                ProfilePageJourneyEventTracker.PageParam.AMARTHA_PLUS,
                ProfilePageJourneyEventTracker.ActionParam.KLIK_LAINNYA
            )
            startActivity(
                Intent(this, TipsFaqActivity::class.java)
                    .putExtra("helpType", FaqType.APLUS_OTHER)
            )
        }
        (binding as ActivityAplusGuidanceBinding).btnPointSupport.setOnClickListener {
            journeyTracker.trackJourney(
                ProfilePageJourneyEventTracker.PageParam.AMARTHA_PLUS,
                ProfilePageJourneyEventTracker.ActionParam.KLIK_BUTUH_BANTUAN
            )
            // A new fragment is created on every click, and its tag is still null here because it
            // has not been added yet.
            val bottomSheet = BottomSheetSupportFragment()
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }
    }

    /**
     * The binding is inflated without a parent view.
     */
    override fun getViewBinding(): ActivityAplusGuidanceBinding {
        return ActivityAplusGuidanceBinding.inflate(layoutInflater)
    }
}
