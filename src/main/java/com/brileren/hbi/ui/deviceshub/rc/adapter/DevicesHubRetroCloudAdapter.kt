/*
 * Shows a list of device hub items in a RecyclerView: RetroCloud devices appear as grid or list
 * cards depending on the current layout, and SNOO devices appear as a Compose row that the host
 * supplies through snooRow. Callers fill the list with replaceDevices and switch the layout with
 * setLayoutType, and both calls rebind every row. getItemViewType picks a type from the item's
 * device class and the layout, onCreateViewHolder maps that type to a holder, and onBindViewHolder
 * casts the device to the model that holder expects. Taps on cards, and on routines inside list
 * rows, all reach clickOnRetroCloudDevice.
 */
package com.brileren.hbi.ui.deviceshub.rc.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.ui.deviceshub.adapter.DevicesHubRoutinesAdapter
import com.brileren.hbi.ui.deviceshub.model.DevicesLayoutType
import com.brileren.hbi.databinding.DevicesHubRetroCloudGridItemBinding
import com.brileren.hbi.databinding.ItemDevicesHubRetroListBinding
import com.brileren.hbi.ui.deviceshub.model.DeviceHubItem
import com.brileren.hbi.utils.AppPreferences
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem

@SuppressLint("NotifyDataSetChanged")
class DevicesHubRetroCloudAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * The adapter's own list, filled only by replaceDevices, so later changes to the caller's list
     * are not seen.
     */
    private val devices = mutableListOf<DeviceHubItem>()

    /**
     * Starts from the stored preference; setLayoutType changes only this field and does not write
     * the preference back.
     */
    private var layoutType: DevicesLayoutType = AppPreferences.devicesLayoutType
    var clickOnRetroCloudDevice: (device: RetroCloudDeviceModel) -> Unit = {}

    /**
     * List rows send taps through here, while grid rows call clickOnRetroCloudDevice directly; the
     * result is the same.
     */
    private fun onCardClick(retroDevice: RetroCloudDeviceModel) {
        clickOnRetroCloudDevice(retroDevice)
    }

    fun setLayoutType(layoutType: DevicesLayoutType) {
        this.layoutType = layoutType
        notifyDataSetChanged()
    }

    /**
     * An empty list clears the adapter, and duplicate items are kept as separate rows.
     */
    fun replaceDevices(devices: List<DeviceHubItem>) {
        this.devices.clear()
        this.devices.addAll(devices)

        notifyDataSetChanged()
    }

    /**
     * onBindViewHolder binds any holder that implements this, which both RetroCloud holders do.
     */
    interface DeviceBinder {
        fun bind(retroDevice: RetroCloudDeviceModel)
    }

    /**
     * Ordinals serve as the RecyclerView view type ints, so getItemViewType and onCreateViewHolder
     * must agree on them.
     */
    enum class DeviceHubViewType {
        RETRO_CLOUD_GRID,
        RETRO_CLOUD_LIST,
        SNOO_GRID,
        SNOO_LIST
    }

    /**
     * Every RetroCloud position gets the same view type, chosen only by the current layout, so a
     * layout switch must rebind all rows; a SNOO is a SNOO_LIST row in either layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (devices[position].device is SnooDeviceModel) return DeviceHubViewType.SNOO_LIST.ordinal
        return when (layoutType) {
            DevicesLayoutType.GRID -> DeviceHubViewType.RETRO_CLOUD_GRID.ordinal
            DevicesLayoutType.LIST -> DeviceHubViewType.RETRO_CLOUD_LIST.ordinal
        }
    }

    /** The SNOO row's content, given by the hub that knows the SNOO's state. */
    var snooRow: @Composable (SnooHubItem) -> Unit = {}

    inner class SnooViewHolder(val view: ComposeView) : RecyclerView.ViewHolder(view) {
        fun bind(snoo: SnooDeviceModel) = view.setContent { snooRow(SnooHubItem(snoo)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DeviceHubViewType.RETRO_CLOUD_GRID.ordinal -> {
                val binding = DevicesHubRetroCloudGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RetroCloudGridViewHolder(binding)
            }

            DeviceHubViewType.RETRO_CLOUD_LIST.ordinal -> {
                val binding = ItemDevicesHubRetroListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RetroCloudListViewHolder(binding)
            }

            // The Compose host is created in code rather than inflated, and it gets its content on
            // bind.
            DeviceHubViewType.SNOO_LIST.ordinal -> SnooViewHolder(ComposeView(parent.context))

            else -> {
                // SNOO_GRID is not produced by getItemViewType, so reaching here means a mismatch.
                throw IllegalStateException("The ViewHolder was not found for the view type: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return devices.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are neither SNOO rows nor DeviceBinders are left unbound.
        if (holder is SnooViewHolder) holder.bind(devices[position].device as SnooDeviceModel)
        // Any item that is not a SNOO must hold a RetroCloudDeviceModel, or this cast fails.
        if (holder is DeviceBinder) {
            holder.bind(devices[position].device as RetroCloudDeviceModel)
        }
    }

    inner class RetroCloudGridViewHolder(private val binding: DevicesHubRetroCloudGridItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        DeviceBinder {

        override fun bind(retroDevice: RetroCloudDeviceModel) {
            with(binding) {
                titleView.text = retroDevice.name

                // With 2 routines, the format receives "2" and "4".
                subtitleView.text = root.context.getString(
                    R.string.devices_hub_routines_subtitle_format,
                    retroDevice.routines.size.toString(),
                    "4"
                )

                root.setOnClickListener { clickOnRetroCloudDevice(retroDevice) }
            }
        }
    }

    inner class RetroCloudListViewHolder(private val binding: ItemDevicesHubRetroListBinding) :
        RecyclerView.ViewHolder(binding.root),
        DeviceBinder {

        override fun bind(retroDevice: RetroCloudDeviceModel) {
            with(binding) {
                devicesHubRetroListNameText.text = retroDevice.name

                devicesHubRetroListSubtitleText.text = root.context.getString(
                    R.string.devices_hub_routines_subtitle_format,
                    retroDevice.routines.size.toString(),
                    "4"
                )

                // Exactly one of the "no routines" text and the routines list is visible: with no
                // routines, the text shows and the list is gone.
                devicesHubRetroListNoRoutinesText.isGone = retroDevice.routines.isNotEmpty()

                devicesHubRetroListRoutinesRecycler.isGone = retroDevice.routines.isEmpty()

                with(devicesHubRetroListRoutinesRecycler) {
                    // Each bind creates a new layout manager and adapter, so the nested list is
                    // rebuilt on every rebind.
                    layoutManager = LinearLayoutManager(root.context)
                    // Routines appear in ascending order, and ties keep their original order
                    // because sortedBy is stable.
                    adapter = DevicesHubRoutinesAdapter(
                        retroDevice
                            .routines
                            .sortedBy { it.order }
                    ).apply {
                        // A tap on any routine acts like a tap on the whole card; which routine
                        // was tapped is not passed on.
                        this.clickOnRoutine = {
                            onCardClick(retroDevice)
                        }
                    }
                }

                root.setOnClickListener { onCardClick(retroDevice) }
            }
        }
    }
}
