package com.brileren.hbi.commSdk.ble

/** What the SNOO+ says during fast provisioning: nothing yet, its activation button was pressed, or an error. */
enum class FastProvisioningParseInput { waiting, activationButtonPressed, error }
