package com.brileren.hbi

import androidx.lifecycle.ViewModel
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.networking.model.CommonDataSnooDevice
import com.hbi.core.TagInterface
import javax.inject.Inject

/** Base of the app's view models: the shared data is injected after construction. */
abstract class BaseViewModel : ViewModel(), TagInterface {
    /**
     * Set by member injection after the constructor has run. Reading any of these in an init
     * block, or before injection, throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var commonData: CommonData
    @Inject lateinit var commonDataBaby: CommonDataBaby
    @Inject lateinit var commonDataSnooDevice: CommonDataSnooDevice

    /** The baby the app shows, as the screens read it. */
    val babyRepository get() = commonDataBaby

    /** The SNOO devices' last statuses, as the screens read them. */
    val deviceRepository get() = commonDataSnooDevice
}
