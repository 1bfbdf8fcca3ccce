package com.brileren.hbi.ui

import androidx.fragment.app.Fragment
import com.brileren.hbi.appmanagement.AppManager
import javax.inject.Inject

/** Base of the sign-in screens (none is in the first commit): holds the injected [AppManager]. */
abstract class AuthenticationBaseFragment : Fragment() {
    /**
     * Read before injection, this lateinit field throws.
     */
    @Inject
    lateinit var appManager: AppManager
}
