package com.brileren.hbi.networking.model

import javax.inject.Inject
import javax.inject.Singleton

/** What the signed-in user's session shares across the app. */
@Singleton
class CommonData @Inject constructor()
