package com.brileren.hbi.ui.main

/** The main activity's view model, shared with its fragments. */
class MainActivityViewModel : ActivityViewModel()
