package com.brileren.hbi.scale.ui.dashboard.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel

/**
 * The scale dashboard, named by the scale consent screen's action but not held by the first
 * commit: the plainest fragment that takes its argument, with no screen.
 */
class ScaleDashboardFragment : Fragment() {
    /**
     * newInstance returns a Bundle, not a fragment. bundleOf throws IllegalArgumentException if
     * ScaleDeviceModel is neither Parcelable nor Serializable.
     */
    companion object {
        /** The dashboard's arguments: the scale, under the name the scale screens' arguments use. */
        fun newInstance(scaleDeviceModel: ScaleDeviceModel) = bundleOf("scaleModelArgument" to scaleDeviceModel)
    }
}
