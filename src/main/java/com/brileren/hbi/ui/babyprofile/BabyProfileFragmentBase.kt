package com.brileren.hbi.ui.babyprofile

import androidx.fragment.app.Fragment
import com.brileren.hbi.utils.ImageUtils
import javax.inject.Inject

/** Base of the baby-profile screens (none is in the first commit): holds the injected [ImageUtils]. */
abstract class BabyProfileFragmentBase : Fragment() {
    /**
     * Read before injection, this lateinit field throws.
     */
    @Inject
    lateinit var imageUtils: ImageUtils
}
