package com.brileren.hbi.networking.model

import javax.inject.Inject
import javax.inject.Singleton

/** The SNOO device the app currently shows. */
@Singleton
class CommonDataSnooDevice @Inject constructor()
