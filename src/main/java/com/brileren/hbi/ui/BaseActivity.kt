package com.brileren.hbi.ui

import androidx.appcompat.app.AppCompatActivity
import com.hbi.core.TagInterface

/** Base of the app's activities; their Hilt_ subclasses add the Hilt component. */
abstract class BaseActivity : AppCompatActivity(), TagInterface
