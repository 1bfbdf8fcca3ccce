package com.brileren.hbi.retrocloud.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brileren.hbi.R
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel

/** The screen of one RetroCloud device. The device's own controls (NFC) are not part of this build: it shows the device's name. */
class RetroCloudActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra this is null, and the name view then shows nothing.
        title = intent.getStringExtra(EXTRA_DEVICE_NAME)
        setContentView(R.layout.retro_cloud_activity)
        findViewById<TextView>(R.id.retro_cloud_device_name).text = title
    }

    companion object {
        const val EXTRA_DEVICE_NAME = "device_name"

        /**
         * Building the intent here puts the name under EXTRA_DEVICE_NAME, the key onCreate reads.
         */
        fun newIntent(context: Context, device: RetroCloudDeviceModel) =
            Intent(context, RetroCloudActivity::class.java).putExtra(EXTRA_DEVICE_NAME, device.name)
    }
}
