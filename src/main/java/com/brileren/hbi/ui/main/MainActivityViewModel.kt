package com.brileren.hbi.ui.main

import androidx.lifecycle.MutableLiveData

/** The main activity's view model, shared with its fragments. */
class MainActivityViewModel : ActivityViewModel() {
    // The toolbar's country-selection state, set by the country change screen.
    val up_enableCountrySelectionToolbar = MutableLiveData<Boolean>()
    val up_showDefaultToolbar = MutableLiveData<Boolean>()
    val up_enableCountrySelection = MutableLiveData<Boolean>()
    val up_enableCountrySelectionSearch = MutableLiveData<Boolean>()
    val up_enableCountrySelectionSearchText = MutableLiveData<String>()
    val up_enableCountrySelectionSave = MutableLiveData<Boolean>()
    val up_enableCountrySelectionCancel = MutableLiveData<Boolean>()
    val up_enableCountryTapSelectionCancel = MutableLiveData<Boolean>()
    val up_enableCountryTapSearchBack = MutableLiveData<Boolean>()
    val up_showTitleInToolbar = MutableLiveData<Boolean>()
    val up_currentToolbarTitle = MutableLiveData<String>()
}
