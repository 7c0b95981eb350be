/*
 * Shows one image full screen from the imgSource string extra. Glide loads it into zoomImageView,
 * and if the extra is missing or empty a toast appears instead. Tapping imageOne closes the
 * activity.
 */
package com.elnera.common.ui

import com.elnera.common.R
import com.elnera.common.base.BaseActivity
import com.elnera.common.databinding.ActivityPhotoMitraBinding
import com.elnera.common.extensions.showToastFromActivity
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PhotoMitraActivity : BaseActivity<ActivityPhotoMitraBinding>() {

    override fun getViewBinding(): ActivityPhotoMitraBinding = ActivityPhotoMitraBinding.inflate(layoutInflater)

    override fun setupView() {
        val imgSource = intent.getStringExtra("imgSource")
        // The close handler is set before the source check, so it works whether or not an image
        // loads.
        binding.imageOne.setOnClickListener {
            finish()
        }
        if (imgSource.isNullOrEmpty()) {
            showToastFromActivity(getString(R.string.h0))
        } else {
            Glide.with(this).load(imgSource).into(binding.zoomImageView)
        }
    }

}
