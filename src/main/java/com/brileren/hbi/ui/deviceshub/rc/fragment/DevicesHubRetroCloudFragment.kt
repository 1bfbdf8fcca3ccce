/*
 * Shows the device hub: a RecyclerView of devices, a title built from the baby's name, a baby
 * photo header, a grid/list toggle, and a close button that checks NFC before opening provisioning
 * status. onViewCreated wires the adapter, SNOO rows, toolbar and layout observer once per view.
 * onResume restarts the name and device collectors, first cancelling the jobs from the previous
 * resume so only one set runs. Device list states flow from the view model's loadAllDevices into
 * the adapter, and SNOO status monitoring runs only while the view is resumed.
 */
package com.brileren.hbi.ui.deviceshub.rc.fragment

import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.databinding.DevicesHubRetroCloudFragmentBinding
import com.brileren.hbi.di.entryPoints.ImageUtilsEntryPoint
import com.brileren.hbi.retrocloud.ui.actionstatus.model.ActionStatusType
import com.brileren.hbi.retrocloud.ui.main.RetroCloudActivity
import com.brileren.hbi.ui.babyprofile.view.BabyPhotoView
import com.brileren.hbi.ui.deviceshub.DeviceModelHubItemMapper
import com.brileren.hbi.ui.deviceshub.model.DeviceHubItem
import com.brileren.hbi.ui.deviceshub.main.NfcNotAvailableActivity
import com.brileren.hbi.ui.deviceshub.model.DevicesLayoutType
import com.brileren.hbi.ui.deviceshub.rc.adapter.DevicesHubRetroCloudAdapter
import com.brileren.hbi.ui.deviceshub.rc.viewmodel.DevicesHubRetroCloudViewModel
import com.brileren.hbi.utils.NfcStatusManager
import com.brileren.hbi.utils.loadImage
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.ViewState
import com.hbi.core.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.fragment.app.activityViewModels
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.ui.deviceshub.adapter.viewholder.composable.SnooHubItemState
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import com.brileren.hbi.ui.deviceshub.viewmodel.SnooDeviceHubViewModel

/**
 * Acts as its own NfcStatusManager callback, so the NFC check ends either in openProvisionStatus
 * or in onNfcNotEnabled here.
 */
@AndroidEntryPoint
class DevicesHubRetroCloudFragment : Hilt_DevicesHubRetroCloudFragment(), NfcStatusManager.NfcStatusManagerCallback, DeviceModelHubItemMapper {

	/**
	 * Set in onCreateView; every helper reads it, so none of them may run before the view exists.
	 */
	private lateinit var binding: DevicesHubRetroCloudFragmentBinding
	lateinit var babyPhotoView: BabyPhotoView

	/**
	 * Scoped to this fragment, unlike snooViewModel, which is shared with the activity.
	 */
	private val viewModel: DevicesHubRetroCloudViewModel by viewModels()

	@Inject
	lateinit var nfcStatusManager: NfcStatusManager

	@Inject
	lateinit var devicesHubAdapter: DevicesHubRetroCloudAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DevicesHubRetroCloudFragmentBinding.inflate(layoutInflater)
		return binding.root
	}

	/**
	 * The adapter and the first layout manager are attached before initObservers starts replacing
	 * the manager on each layout-type emission.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initRecycleView()
		initSnooRows()
		initToolbar()
		initObservers()
		AnalyticsHbi.trackEvent("device_root_did_appear")
	}

	/**
	 * Runs on every resume, so the collectors are relaunched each time; the cancel calls inside
	 * them keep earlier collectors from piling up.
	 */
	override fun onResume() {
		super.onResume()
		observeFlows()
	}

	private fun observeFlows() {
		collectBabyName()
		collectAllDevices()
	}

	private fun collectBabyName() {
		val babyDataFlow = viewModel.babyRepository.babyData
		// Launched from onResume, replacing the collector an earlier resume started.
		babyNameJob?.cancel()
		babyNameJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			babyDataFlow.collect { state ->
				state?.babyName?.let {
					// Uppercased with Locale.ROOT, so a name like "ava" becomes "AVA" whatever the
					// device locale is; a null state or name leaves the previous title in place.
					binding.titleText.text = getString(R.string.devices_hub_title, it.uppercase(Locale.ROOT))
				}
			}
		}
	}

	/**
	 * Handles for the collectors started from onResume; each one is cancelled before its
	 * replacement is launched.
	 */
	private var babyNameJob: Job? = null
	private var devicesJob: Job? = null
	private var allDevicesJob: Job? = null

	/**
	 * Works in two stages: the outer collector waits on devicesFlow, and only a non-loading state
	 * (an error included, after logging) starts the inner collector on loadAllDevices, which
	 * drives the spinner and the list.
	 */
	private fun collectAllDevices() {
		val devicesFlow = viewModel.devicesFlow
		devicesJob?.cancel()
		allDevicesJob?.cancel()
		devicesJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			devicesFlow.collect { viewState ->
				when {
					// Loading on the outer flow only shows the spinner and starts nothing else.
					viewState.isLoading -> showLoading()
					else -> {
						if (viewState.isError) {
							val errorMsg = (viewState as? ViewState.Error)?.error
							Logger.e(TAG, "Get devices call failed: $errorMsg")
						}
						// Once the first request is no longer loading, collect the device list itself
						val allDevicesFlow = viewModel.loadAllDevices()
						// A new inner collector is launched on every non-loading emission of
						// devicesFlow, replacing the previous one.
						allDevicesJob?.cancel()
						allDevicesJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
							// An error only hides the spinner, so whatever list was shown before
							// stays as it was.
							allDevicesFlow.collect { state ->
								when (state) {
									is ViewState.Error -> hideLoading()
									is ViewState.Loading -> showLoading()
									is ViewState.Success -> {
										hideLoading()
										showDevices(state.data)
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private fun showDevices(devices: List<DeviceHubItem>) = with(binding) {
		// Exactly one of the two layouts is visible: an empty list shows the empty state, while
		// three devices show the content. The adapter is handed the list either way.
		emptyStateLayout.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
		contentLayout.visibility = if (devices.isEmpty()) View.GONE else View.VISIBLE
		menuButton.visibility = View.GONE

		devicesHubAdapter.replaceDevices(devices)
	}

	override fun hideProgress() {
		sharedViewModel.isLoading().value = false
	}

	/**
	 * A click on a RetroCloud row opens RetroCloudActivity for that row's model.
	 */
	private fun initRecycleView() {
		with(binding) {
			recyclerView.layoutManager = layoutManager

			devicesHubAdapter.also {
				it.clickOnRetroCloudDevice = ::onRetroCloudDeviceClicked
				recyclerView.adapter = it
			}
		}
	}

	/**
	 * The getter builds a new manager on every read, based on the view model's current layout
	 * type.
	 */
	private val layoutManager: RecyclerView.LayoutManager
		get() = createLayoutManager(viewModel.getLayoutType())

	private fun initToolbar() {
		babyPhotoView = BabyPhotoView(requireContext(), ::onBabyPhotoClick)
		with(binding) {
			headerLayout.addView(babyPhotoView)

			val imageUtils = EntryPointAccessors.fromApplication(requireContext(), ImageUtilsEntryPoint::class.java).imageUtils()
			// The photo is loaded once, from the first picture in the current baby data snapshot;
			// unlike the title, it is not refreshed when babyData emits later.
			viewModel.babyRepository.babyData.value?.pictures?.firstOrNull()?.url?.let { photo ->
				val photoUpdateTime = viewModel.babyRepository.babyData.value?.updatedAt
				babyPhotoView.loadImage(photo, photoUpdateTime, imageUtils)
			}

			// Although this is the close button, it starts the NFC provisioning check.
			closeButton.setOnClickListener { checkNfcAndProvision() }
			updateLayoutButton()
			menuButton.setOnClickListener {
				viewModel.toggleLayoutType()
				AnalyticsHbi.trackLayoutTypeChanged(viewModel.getLayoutTypeFlow().value)
			}
		}
	}

	/**
	 * Each layout-type emission swaps in a fresh manager (GRID gives two columns, LIST gives one),
	 * tells the adapter the new type and syncs the toggle's selected state. Collection stops below
	 * STARTED and restarts when the view returns to that state.
	 */
	private fun initObservers() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.getLayoutTypeFlow().collectLatest {
					binding.recyclerView.layoutManager = createLayoutManager(it)
					devicesHubAdapter.setLayoutType(it)
					updateLayoutButton()
				}
			}
		}
	}

	private fun onRetroCloudDeviceClicked(retroCloudModel: RetroCloudDeviceModel) = startActivity(
		RetroCloudActivity.newIntent(requireContext(), retroCloudModel)
	)

	private fun onBabyPhotoClick() = AnalyticsHbi.trackBabyProfileOpened("device_hub")

	private fun checkNfcAndProvision() {
		// getDefaultAdapter returns null on devices without NFC hardware, which sends the user to
		// NfcNotAvailableActivity; otherwise the status manager decides and calls back into this
		// fragment.
		NfcAdapter.getDefaultAdapter(context)?.run {
			nfcStatusManager.checkNfcStatus(requireContext(), this@DevicesHubRetroCloudFragment)
		} ?: kotlin.run {
			startActivity(NfcNotAvailableActivity.newIntent(requireContext()))
		}
	}

	private fun updateLayoutButton() = with(binding) {
		menuButton.isSelected = viewModel.getLayoutType() == DevicesLayoutType.GRID
	}

	private fun createLayoutManager(layoutType: DevicesLayoutType): RecyclerView.LayoutManager = when (layoutType) {
		DevicesLayoutType.GRID -> GridLayoutManager(requireContext(), 2)
		DevicesLayoutType.LIST -> LinearLayoutManager(requireContext())
	}

	/**
	 * Reached through the NFC status callback; opens the action-status bottom sheet with the
	 * PROVISION type.
	 */
	override fun openProvisionStatus() {
		findNavController().navigate(
			DevicesHubRetroCloudFragmentDirections.actionDevicesHubFragmentToActionStatusBottomSheet(ActionStatusType.PROVISION),
		)
	}

	override fun onNfcNotEnabled() {
		Logger.e(TAG, "User didn't enable NFC from settings")
	}

	/** The SNOO rows: their state comes from the SNOO hub view model, which talks to the SNOOs the hub shows. */
	private val snooViewModel: SnooDeviceHubViewModel by activityViewModels()

	/**
	 * The adapter builds each SNOO row through snooRow, and a click on that row stores the item in
	 * the shared SNOO view model before navigating to the SNOO dashboard.
	 */
	private fun initSnooRows() {
		devicesHubAdapter.snooRow = { item ->
			SnooHubItemState(item, snooViewModel.commonDataBaby, snooViewModel.statusState) {
				snooViewModel.setCurrentHubItem(item)
				findNavController().navigate(R.id.snooDashboardFragment)
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			// Each time the view reaches RESUMED, monitoring starts and the device list is
			// collected. Leaving RESUMED cancels the block and the finally stops monitoring, so
			// every start is paired with a stop.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				snooViewModel.startStatusMonitoring()
				try {
					viewModel.loadAllDevices().collect { state ->
						val snoos = (state as? ViewState.Success)?.data.orEmpty().mapNotNull { it.device as? SnooDeviceModel }
						if (snoos.isNotEmpty()) snooViewModel.initCommunication(snoos.map(::SnooHubItem), "")
					}
				} finally {
					snooViewModel.stopStatusMonitoring()
				}
			}
		}
	}

	companion object
}
