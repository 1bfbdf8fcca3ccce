package com.brileren.hbi.ui.managedatacollection.viewmodel

import com.brileren.hbi.ui.managedatacollection.enums.ConsentType

/**
 * Describes what a data collection consent screen shows,
 * so that each screen can provide its own view-model.
 * */
interface GeneralDcmViewModel {

    /**
     * The flags are read independently here; no rule in this interface stops, say, isRequired and
     * isSkippable both being true.
     */
    val isSkippable: Boolean
    val isOptional: Boolean
    val isExpanded: Boolean
    val isRequired: Boolean
    val isDismissible: Boolean
    val isSubmitVisible: Boolean

    val titleRes: Int
    /**
     * Implementations may compute this lazily, so it can depend on state loaded after
     * construction.
     */
    val consents: List<ConsentType>
    val descriptionRes: Int
}
