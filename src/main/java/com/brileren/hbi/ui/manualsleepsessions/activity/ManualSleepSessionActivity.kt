package com.brileren.hbi.ui.manualsleepsessions.activity

import androidx.appcompat.app.AppCompatActivity

/** The manual sleep session screen the SNOO logs open (its content is not part of the first commit). */
class ManualSleepSessionActivity : AppCompatActivity()
