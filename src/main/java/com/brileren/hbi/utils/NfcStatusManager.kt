package com.brileren.hbi.utils

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import com.brileren.hbi.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/** Checks that NFC is on before a RetroCloud action; when it is off, offers the phone's NFC settings. */
class NfcStatusManager @Inject constructor() {

    interface NfcStatusManagerCallback {
        fun openProvisionStatus()
        fun onNfcNotEnabled()
        fun hideProgress()
    }

    fun checkNfcStatus(context: Context, callback: NfcStatusManagerCallback) {
        callback.hideProgress()
        if (NfcAdapter.getDefaultAdapter(context)?.isEnabled == true) {
            callback.openProvisionStatus()
            return
        }
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.nfc_not_enabled)
            .setPositiveButton(R.string.nfc_settings) { _, _ -> context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onNfcNotEnabled() }
            .show()
    }
}
