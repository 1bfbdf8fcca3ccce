package com.brileren.hbi.ui.deviceshub.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brileren.hbi.R

/** Tells the user that this phone has no NFC, which adding a RetroCloud device needs. */
class NfcNotAvailableActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is one TextView built in code, so no layout resource is inflated and the text
        // is its only content.
        setContentView(TextView(this).apply { setText(R.string.nfc_not_available) })
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, NfcNotAvailableActivity::class.java)
    }
}
