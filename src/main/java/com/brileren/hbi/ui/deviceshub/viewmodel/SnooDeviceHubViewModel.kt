/*
 * Drives a device hub screen that shows live status for one or more Snoo devices over a remote
 * publish/subscribe connection. initCommunication gets a token, adds one SnooDeviceStatus per hub
 * item and starts a connection for each. When that connection is ready, startDeviceUpdate
 * subscribes to the forbidden, no-network and status channels, then requests a status and starts
 * pinging. Each incoming status passes through onStatusUpdate, which updates the matching entry in
 * deviceStatuses and emits levelState and statusState triples. The third element of each triple is
 * a changing counter, so StateFlow, which skips values equal to the current one, still emits when
 * the same mutable status object is sent again. Statuses are only applied between
 * startStatusMonitoring and stopStatusMonitoring. pendingSerials blocks a second user command for
 * a device until that device's next applied status.
 */
package com.brileren.hbi.ui.deviceshub.viewmodel

import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.commSdk.api.data.baby.BabyResponseData
import com.brileren.hbi.commSdk.datasource.RemoteCommunicationDataSource
import com.brileren.hbi.commSdk.snoo.model.Command
import com.brileren.hbi.commSdk.snoo.model.CommandPrefix
import com.brileren.hbi.commSdk.snoo.model.InitCommunicationData
import com.brileren.hbi.commSdk.snoo.model.PublishMessageData
import com.brileren.hbi.commSdk.snoo.model.SnooCommand
import com.brileren.hbi.commSdk.snoo.model.SnooStatus
import com.brileren.hbi.commSdk.snoo.model.State
import com.brileren.hbi.commSdk.snoo.network.SnooTokenManager
import com.brileren.hbi.commSdk.usecase.remotecommunication.GetHistoryUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.InitRemoteCommunicationUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.PublishMessageUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.ReconnectToRemoteCommunicationUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.SubscribeToChannelUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.SubscribeToForbiddenMessageUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.SubscribeToNoNetworkMessageUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.UnsubscribeToChannelUseCase
import com.brileren.hbi.commSdk.usecase.remotecommunication.UpdateTokenRemoteCommunicationUseCase
import com.brileren.hbi.commSdk.usecase.snoo.SnooGetLastSessionDeviceUseCase
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.snoo.ui.common.toSnooLocalState
import com.brileren.hbi.snoo.ui.dashboard.utils.PingSnooSystem
import com.brileren.hbi.snoo.ui.dashboard.utils.SnooMessageStatusFilter
import com.brileren.hbi.snoo.ui.model.SnooLocalState
import com.brileren.hbi.ui.deviceshub.model.SnooDeviceStatus
import com.brileren.hbi.ui.deviceshub.model.SnooHubItem
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.Either
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max

@HiltViewModel
class SnooDeviceHubViewModel @Inject constructor(
    private val initRemoteCommunication: InitRemoteCommunicationUseCase,
    private val getHistory: GetHistoryUseCase,
    private val publishMessage: PublishMessageUseCase,
    private val subscribeToChannel: SubscribeToChannelUseCase,
    private val remoteDataSource: RemoteCommunicationDataSource,
    private val getLastSessionDevice: SnooGetLastSessionDeviceUseCase,
    private val updateTokenRemoteCommunication: UpdateTokenRemoteCommunicationUseCase,
    private val snooTokenManager: SnooTokenManager,
    private val subscribeToForbiddenMessage: SubscribeToForbiddenMessageUseCase,
    private val unsubscribeFromChannel: UnsubscribeToChannelUseCase,
    private val subscribeToNoNetworkMessage: SubscribeToNoNetworkMessageUseCase,
    private val reconnectRemoteCommunication: ReconnectToRemoteCommunicationUseCase
) : BaseViewModel(), TagInterface {

    /**
     * Set true once every per-device subscription round has run (pendingInitCount reaches zero),
     * and also forced true when a device is found offline. Once true, startDeviceUpdate skips
     * subscribing. initCommunication and clearDevices reset it.
     */
    private var isInitDone = false

    /**
     * Counter behind levelState's third element; onStatusUpdate pre-increments it.
     * stopStatusMonitoring copies the last device's count into it, and initCommunication starts
     * new entries from it.
     */
    private var updateCount = 0
    /**
     * Set to the number of hub items when a token arrives. Each startDeviceUpdate made before init
     * is done subscribes and then decrements it. With two items, the first completed init drops it
     * to 1 and the second to 0, which sets isInitDone.
     */
    private var pendingInitCount = 0
    /**
     * Gate in onStatusUpdate: while false, a status is saved to the cache but not applied to
     * deviceStatuses or emitted.
     */
    private var isMonitoringStatus = false
    /**
     * Set by the no-network message subscription and cleared by reconnect. initCommunication reads
     * it to choose reconnect over a fresh init.
     */
    private var noInternet = false

    /**
     * Ends up as the last item iterated in initCommunication unless setCurrentHubItem replaces it.
     */
    private var currentItem: SnooHubItem? = null

    /**
     * Becomes true on the first status that passes the filter. initCommunication and clearDevices
     * set it back to false.
     */
    private val mutableConnected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = mutableConnected.asStateFlow()

    /**
     * Holds the serial, the derived local level state and the counter string. Before any status
     * arrives it shows CONNECTING_TO_SNOO with an empty serial.
     */
    private val mutableLevelState =
        MutableStateFlow<Triple<String, SnooLocalState?, String>>(Triple("", SnooLocalState.CONNECTING_TO_SNOO, ""))
    val levelState: StateFlow<Triple<String, SnooLocalState?, String>> =
        mutableLevelState.asStateFlow()

    /**
     * Holds the serial, the status entry and that entry's update count as a string. The entry is
     * the same mutable object kept in deviceStatuses, so later in-place changes also show through
     * it.
     */
    private val mutableStatusState =
        MutableStateFlow<Triple<String, SnooDeviceStatus?, String>>(Triple("", null, ""))
    val statusState: StateFlow<Triple<String, SnooDeviceStatus?, String>> =
        mutableStatusState.asStateFlow()

    /**
     * One entry per hub item. Every lookup uses firstOrNull on serialNumber, so only the first
     * entry for a serial is ever read or changed.
     */
    private var deviceStatuses: MutableList<SnooDeviceStatus> = mutableListOf()

    /**
     * Copies of deviceStatuses taken just before a status is applied. Because entries are mutated
     * in place, trackStatusAnalytics needs these copies to compare new values against previous
     * ones.
     */
    private var snapshotStatuses: MutableList<SnooDeviceStatus> = mutableListOf()

    /**
     * Driven by pingStatus. stopStatusMonitoring stops it and marks it inactive.
     */
    private var pingSystem: PingSnooSystem = PingSnooSystem()

    // Serial number, start and end time of the last session
    private var lastSessionInfo: Triple<String, String?, String?> =
        Triple("", "", "")

    /**
     * Serials with a user command in flight. Entries are added by sendLevelUp, sendLevelDown,
     * startSnoo and stopSnoo, and removed only at the end of onStatusUpdate. A status that the
     * filter rejects, or that arrives while monitoring is off, therefore leaves the block in
     * place.
     */
    private var pendingSerials = mutableSetOf<String>()

    /**
     * Told about every sent command (onCommandSent) and every applied status (onStatusProcessed).
     * It decides, per serial, whether an incoming status is handled at all.
     */
    private val messageStatusFilter = SnooMessageStatusFilter()

    /**
     * Passes a new token to the live connection. It is registered as the token manager's update
     * callback and is also called after refreshToken gets a new token.
     */
    private fun updateToken(snooToken: String) {
        updateTokenRemoteCommunication.execute(remoteDataSource, snooToken).launchIn(viewModelScope)
    }

    /**
     * Both dates must be present. A null in either gives false before daysBetween is called;
     * otherwise the result is true when the day difference is 14 or less.
     */
    fun isRecentProvisioning(
        firstTimeSnooProvisioningDate: Date?,
        birthdayDate: Date?
    ): Boolean {
        return firstTimeSnooProvisioningDate != null && birthdayDate != null &&
            DateUtils.daysBetween(firstTimeSnooProvisioningDate, birthdayDate) <= 14
    }

    /**
     * Picks a reference date and a base span. If provisioning is recent, it uses the birth date
     * plus 4 weeks; otherwise it uses the provisioning date plus 2 weeks. It then adds
     * prematureWeeks and returns true once that date is at or before now. For example, with
     * provisioning long after birth and prematureWeeks 3, provisioning day D gives D + 35 days. A
     * missing reference date gives false.
     */
    fun isWithinAgeWindow(): Boolean {
        // The cast throws if babyData holds null or another type; the other babyData readers below
        // cast the same way.
        val babyData = (babyRepository.babyData.value as BabyResponseData)
        val birthDate = parseDate(babyData.birthDate.toString())
        val snooStartDate = babyData.firstTimeSnooProvisioningDate?.let { parseDate(it) }
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        val prematureWeeks = babyData.prematureWeeks ?: 0
        return when {
            isRecentProvisioning(snooStartDate, birthDate) -> {
                if (birthDate == null) false
                else {
                    calendar.time = birthDate
                    // Calendar.add on WEEK_OF_MONTH shifts the date by whole 7-day weeks, rolling
                    // into later months as needed.
                    calendar.add(
                        Calendar.WEEK_OF_MONTH,
                        4
                    )
                    calendar.add(Calendar.WEEK_OF_MONTH, prematureWeeks)
                    // The comparison is inclusive, so the window opens exactly at the computed
                    // instant.
                    calendar.time <= now.time
                }
            }

            else -> {
                if (snooStartDate == null) false
                else {
                    calendar.time = snooStartDate
                    calendar.add(
                        Calendar.WEEK_OF_MONTH,
                        2
                    )
                    calendar.add(Calendar.WEEK_OF_MONTH, prematureWeeks)
                    calendar.time <= now.time
                }
            }
        }
    }

    /**
     * Stores in sessionStartTime the milliseconds elapsed since the session began, measured from
     * now. If the status has no usable sinceSessionStartMs but the device runs, it uses the last
     * session start fetched from the server. Otherwise the start is statusTimeMs minus elapsedMs.
     * Example: timestamp 10,000,000, event time 9,000,000, sinceSessionStartMs 60,000 and
     * sessionElapsedMs 50,000 give elapsed 60,000 and start 9,940,000. At now = 10,005,000 it
     * stores 65,000.
     */
    fun updateStatusTimestamps(serialNumber: String, snooStatus: SnooStatus) {
        val sinceSessionStartMs = snooStatus.stateMachine?.sinceSessionStartMs ?: -1L
        if (sinceSessionStartMs < 0 && findDeviceStatus(serialNumber).isRunning) {
            // A null or empty start from the last session leaves the entry untouched and emits
            // nothing.
            if (!lastSessionInfo.second.isNullOrEmpty()) {
                val start = DateUtils.stringToDate(lastSessionInfo.second)?.time ?: 0L
                val end = DateUtils.stringToDate(lastSessionInfo.third)?.time ?: 0L
                // An unreadable start with a readable end clears the time. No update count is
                // bumped and nothing is emitted in this case.
                if (start == 0L && end != 0L) {
                    deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.sessionStartTime = null

                } else {
                    val timeFromStart = System.currentTimeMillis() - start
                    deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.sessionStartTime = timeFromStart
                    deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.incrementUpdateCount()
                    mutableStatusState.value = Triple(
                        serialNumber,
                        deviceStatuses.firstOrNull { it.serialNumber == serialNumber },
                        deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.updateCount.toString()
                    )
                }
            }
        } else {
            val elapsedMs = max(snooStatus.stateMachine?.sinceSessionStartMs ?: 0L, snooStatus.sessionElapsedMs)
            val statusTimeMs = max(snooStatus.timestampMs, snooStatus.eventTimeMs)
            // Both values must be non-negative, so a status carrying only negative values changes
            // nothing.
            if (elapsedMs >= 0L && statusTimeMs >= 0L) {
                val timeFromStart = System.currentTimeMillis() - (statusTimeMs - elapsedMs)
                deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.sessionStartTime = timeFromStart
                deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.incrementUpdateCount()
                mutableStatusState.value = Triple(
                    serialNumber,
                    deviceStatuses.firstOrNull { it.serialNumber == serialNumber },
                    deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.updateCount.toString()
                )
            }
        }
    }

    /**
     * Reached from onStatusUpdate after isRunning has been refreshed. A stopped or unknown device
     * has its session time cleared.
     */
    fun handleStatusUpdate(serialNumber: String, snooStatus: SnooStatus) {
        if (deviceStatuses.firstOrNull { it.serialNumber == serialNumber }?.isRunning == true) {
            updateStatusTimestamps(serialNumber, snooStatus)
        } else {
            resetDeviceStatus(serialNumber)
        }
    }

    /**
     * Only resets the init flag, the entries and the connected flag. Subscriptions, pinging,
     * pendingInitCount and pendingSerials keep their current state.
     */
    fun clearDevices() {
        isInitDone = false
        deviceStatuses.clear()
        mutableConnected.value = false
    }


    /**
     * A level change is refused while a command for this serial is pending, and also when the last
     * status gave NONE as the down transition. An unknown serial yields null here, which is not
     * NONE, so GO_TO_STATE is sent without a state.
     */
    fun sendLevelDown(serialNumber: String) {
        if (pendingSerials.contains(serialNumber)) {
            Logger.logv(TAG, "Sending data is already in progress")
            return
        }
        val level =
            (deviceStatuses.firstOrNull { it.serialNumber == serialNumber })?.downTransition
        if (level == State.NONE) {
            return
        }
        // Marked before sending, so repeated taps are ignored until onStatusUpdate applies the
        // next status for this serial.
        pendingSerials.add(serialNumber)
        Logger.logv(TAG, "Decrease snoo level")
        sendCommand(
            serialNumber,
            Command.GO_TO_STATE,
            level
        )
        AnalyticsHbi.trackEvent(
            "device_hub_send_level_down_snoo_command",
            true
        )
    }

    /**
     * Runs after each completed init and again from refreshToken and reconnect. Until init is
     * done, each call also subscribes to the forbidden, no-network and status channels. After that
     * it only requests a status and restarts pinging with the init flag set.
     */
    fun startDeviceUpdate(serialNumber: String) {
        if (!isInitDone && pendingInitCount > 0) {
            subscribeToForbiddenMessages()
            subscribeToNoInternetMessages()
            subscribeToStatusChannel(serialNumber)
            pendingInitCount--
        }
        // With no pending inits left, init is marked done even if this call did not subscribe.
        if (!isInitDone && pendingInitCount == 0) {
            isInitDone = true
        }

        sendCommand(
            serialNumber,
            Command.SEND_STATUS
        )
        pingStatus(serialNumber, true)
    }

    /**
     * Never returns null. An unknown serial gets a new placeholder with an empty serial, which is
     * not added to deviceStatuses.
     */
    fun findDeviceStatus(serialNumber: String): SnooDeviceStatus {
        return (deviceStatuses.firstOrNull { it.serialNumber == serialNumber })
            ?: SnooDeviceStatus("")
    }

    /**
     * Used for both the birth date and the provisioning date, with the fixed pattern yyyy-MM-dd.
     */
    fun parseDate(date: String): Date? {
        return DateUtils.stringToDate(
            date,
            "yyyy-MM-dd"
        )
    }


    /**
     * Queries the last session for the current baby id and this serial. On success it stores the
     * serial, start and end, then recomputes timestamps with the same status. Errors are only
     * logged and leave the previous lastSessionInfo in place.
     */
    fun fetchLastSession(serialNumber: String, snooStatus: SnooStatus) {
        getLastSessionDevice.execute(
            Pair(
                (babyRepository.babyData.value as BabyResponseData).id,
                serialNumber
            )
        ).onEach { it ->
            when (it) {
                is Either.Value -> {
                    val data = it.value
                    Logger.logv(
                        TAG,
                        "Last session for snoo $serialNumber: ${data.startTime}, ${data.endTime}"
                    )
                    lastSessionInfo = Triple(serialNumber, data.startTime, data.endTime)
                    updateStatusTimestamps(serialNumber, snooStatus)
                }

                is Either.Error -> {
                    Logger.logw(TAG, "On snoo get last session error: ${it.error}")
                }
            }
        }.launchIn(viewModelScope)
    }


    fun getCurrentDeviceModel(): SnooDeviceModel? = currentItem?.device

    /**
     * The flag is set before any history request, so statuses applied from here pass the gate in
     * onStatusUpdate. Each device's activity channel history is read once. A cached-offline device
     * is marked offline, while a device with a cached status gets its history status applied, its
     * last session fetched and its sync recorded. A device with nothing cached is left as it is.
     */
    fun startStatusMonitoring() {
        isMonitoringStatus = true
        deviceStatuses.forEach { device ->
            getHistory.execute(
                remoteDataSource,
                "${CommandPrefix.ACTIVITY_STATE.prefix}${device.serialNumber}"
            ).onEach {
                when (it) {
                    is Either.Value -> {
                        Logger.logv(
                            TAG,
                            "On get status for $device.serialNumber: $it"
                        )

                        if (deviceRepository.statusCache
                                .hasStatus(device.serialNumber) && !deviceRepository.statusCache
                                .isOnline(device.serialNumber)
                        ) {
                            val status = deviceStatuses.firstOrNull { item ->
                                item.serialNumber == device.serialNumber
                            }
                            // Marking init done here makes later startDeviceUpdate calls skip
                            // subscribing.
                            isInitDone = true
                            status?.isOffline = true
                            AnalyticsHbi.trackEvent(
                                "device_hub_snoo_offline",
                                true
                            )
                            Logger.logv(
                                TAG,
                                "Snoo is offline"
                            )
                            status?.incrementUpdateCount()
                            mutableStatusState.value = Triple(
                                status?.serialNumber ?: "",
                                device,
                                status?.updateCount.toString()
                            )

                        } else if (deviceRepository.statusCache
                                .hasStatus(device.serialNumber)
                        ) {
                            // The history result is a pair whose first element is the status to
                            // apply.
                            val status = it.value.first
                            onStatusUpdate(device.serialNumber, status)
                            fetchLastSession(device.serialNumber, status)
                            deviceRepository.syncTracker.markSynced(device.serialNumber)
                        }
                    }

                    is Either.Error, null -> {
                    }
                }
            }.launchIn(viewModelScope)

        }
    }

    /**
     * Mirrors sendLevelDown, using upTransition as the target state and the same pending guard.
     */
    fun sendLevelUp(serialNumber: String) {
        if (pendingSerials.contains(serialNumber)) {
            Logger.logv(TAG, "Sending data is already in progress")
            return
        }
        val level =
            (deviceStatuses.firstOrNull { it.serialNumber == serialNumber })?.upTransition
        if (level == State.NONE) {
            return
        }
        pendingSerials.add(serialNumber)
        Logger.logv(TAG, "Increase snoo level")
        sendCommand(
            serialNumber,
            Command.GO_TO_STATE,
            level
        )
        AnalyticsHbi.trackEvent(
            "device_hub_send_level_up_snoo_command",
            true
        )
    }

    /**
     * Resets the connection state, then on each token emission rebuilds per-device entries and
     * starts a connection per device. If getToken emits more than once, every emission appends
     * another entry per item and resets pendingInitCount.
     */
    fun initCommunication(deviceItems: List<SnooHubItem>, customURL: String) {
        isInitDone = false
        deviceStatuses.clear()
        mutableConnected.value = false
        // Registered before getToken, so a token refreshed later is pushed to the connection
        // through updateToken.
        snooTokenManager.setOnTokenUpdated { token ->
            updateToken(token)
        }
        snooTokenManager.getToken()
            .onEach { token ->
                pendingInitCount = deviceItems.size
                deviceItems.forEach { item ->
                    Logger.logv(
                        TAG,
                        "On snoo get device token received"
                    )
                    currentItem = item
                    deviceStatuses.add(
                        SnooDeviceStatus(
                            item.device.serialNumber,
                            updateCount = updateCount
                        )
                    )

                    // A device the cache already knows as offline is shown as offline and
                    // connecting before any connection attempt.
                    if (deviceRepository.statusCache
                            .hasStatus(item.device.serialNumber) && !deviceRepository.statusCache
                            .isOnline(item.device.serialNumber)
                    ) {
                        val status = deviceStatuses.firstOrNull { deviceStatus ->
                            deviceStatus.serialNumber == item.device.serialNumber
                        }
                        status?.localState = SnooLocalState.CONNECTING_TO_SNOO
                        status?.isOffline = true
                        AnalyticsHbi.trackEvent(
                            "device_hub_snoo_offline",
                            true
                        )
                        Logger.logv(
                            TAG,
                            "Snoo is offline"
                        )
                        status?.incrementUpdateCount()
                        mutableStatusState.value = Triple(
                            status?.serialNumber ?: "",
                            status,
                            status?.updateCount.toString()
                        )
                    }
                    // With the no-internet flag set, reconnect runs once per item instead of a
                    // fresh init.
                    if (!isNoInternet()) {
                        initRemoteCommunication(item.device.serialNumber, token, customURL)
                    } else reconnect()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each init uses a client id made from the user id plus a random UUID. Every emission of the
     * init flow leads to startDeviceUpdate for this serial.
     */
    fun initRemoteCommunication(
        serialNumber: String,
        snooToken: String,
        customURL: String
    ) {
        initRemoteCommunication.execute(
            remoteDataSource, InitCommunicationData(
                "android_${CommonData.UserAccountData.userId}_${UUID.randomUUID()}",
                snooToken,
                customURL
            )
        ).onEach {
            Logger.logv(TAG, "On init to pubNub done")
            AnalyticsHbi.trackEvent(
                "device_hub_snoo_service_initialized",
                true
            )
            startDeviceUpdate(serialNumber)
        }.launchIn(viewModelScope)
    }


    fun isNoInternet() = noInternet


    /**
     * Returns null when the baby settings are missing.
     */
    fun getMotionLimiter(): Boolean? {
        return (babyRepository.babyData.value as BabyResponseData).settings?.motionLimiter
    }

    /**
     * The popup flag is stored per baby id.
     */
    fun isPopupShown(): Boolean =
        AppPreferences.readPopupShown((babyRepository.babyData.value as BabyResponseData).id)

    /**
     * Only an explicit true motion limiter counts; null or false makes the device ineligible.
     */
    fun isMotionLimiterEligible(): Boolean {
        return getMotionLimiter() == true && isWithinAgeWindow()
    }


    /**
     * Applies one status in a fixed order: filter, snapshot, cache save, monitoring gate, field
     * updates, level emit, timestamps, status emit, ping, analytics, then release of the pending
     * command. The snapshot must come before the field updates, and the analytics after the status
     * emit, because trackStatusAnalytics compares statusState against the snapshot.
     */
    fun onStatusUpdate(serialNumber: String, snooStatus: SnooStatus) {

        if (!messageStatusFilter.shouldProcess(snooStatus, serialNumber)) return
        messageStatusFilter.onStatusProcessed(serialNumber)
        snapshotStatuses.clear()
        deviceStatuses.forEach { status ->
            snapshotStatuses.add(status.copy())
        }

        mutableConnected.value = true
        // The status is cached even when monitoring is off, so startStatusMonitoring and
        // initCommunication can later read it.
        deviceRepository.statusCache.saveStatus(serialNumber, snooStatus)

        if (!isMonitoringStatus) {
            /**
             * statuses are only handled while status monitoring is active
             */
            return
        }

        deviceRepository.statusCache.setOnline(serialNumber, true)
        // Null when the status has no state machine, which the following lines treat as not
        // running and not weaning.
        val activityState = snooStatus.stateMachine?.run {
            getStateEnum(snooStatus.stateMachine?.state)
        }

        /**
         * find status info
         */
        val statusDeviceItem = deviceStatuses.firstOrNull {
            it.serialNumber == serialNumber
        }
        statusDeviceItem?.isRunning = activityState?.isRunning() ?: false
        statusDeviceItem?.isClipsDisengaged = !snooStatus.isClipsEngaged
        statusDeviceItem?.isWeaning = activityState?.isWeaning() ?: false
        statusDeviceItem?.isOffline = false
        statusDeviceItem?.isSuspended = false

        val motionLimiter =
            (babyRepository.babyData.value as BabyResponseData).settings
                ?.motionLimiter ?: false

        statusDeviceItem?.isMotionLimiterOn = motionLimiter

        statusDeviceItem?.localState = activityState?.toSnooLocalState(motionLimiter)
        // Missing transitions fall back to NONE, which makes sendLevelUp and sendLevelDown do
        // nothing for this device.
        statusDeviceItem?.upTransition = snooStatus.stateMachine?.run {
            getStateEnum(snooStatus.stateMachine?.upTransition)
        } ?: State.NONE
        statusDeviceItem?.downTransition = snooStatus.stateMachine?.run {
            getStateEnum(snooStatus.stateMachine?.downTransition)
        } ?: State.NONE

        // The counter is incremented before it is emitted: an updateCount of 4 is emitted as "5".
        mutableLevelState.value = Triple(
            serialNumber,
            activityState?.toSnooLocalState(motionLimiter),
            (++updateCount).toString()
        )

        /**
         * Display Snoo Suspended in DeviceHub
         */

        if (activityState == State.SUSPENDED) {
            statusDeviceItem?.isSuspended = true
            AnalyticsHbi.trackEvent(
                "device_hub_snoo_suspended",
                true
            )
        }

        val sinceSessionStartMs = snooStatus.stateMachine?.sinceSessionStartMs
        // Session timing is only recomputed when the status carries a non-negative time since
        // session start.
        if (sinceSessionStartMs != null && sinceSessionStartMs >= 0) {
            handleStatusUpdate(serialNumber, snooStatus)
        }

        statusDeviceItem?.incrementUpdateCount()
        mutableStatusState.value = Triple(
            serialNumber,
            statusDeviceItem,
            statusDeviceItem?.updateCount.toString()
        )

        /**
         * ping Snoo System
         */


        pingStatus(serialNumber)
        trackStatusAnalytics()

        // Removed last, so a command made while this status is being applied is still blocked.
        pendingSerials.remove(serialNumber)
    }

    /**
     * Hands the ping system two callbacks. The first requests a status. The second marks the
     * device offline, emits it, records it offline in the cache and marks init done.
     */
    fun pingStatus(serialNumber: String, onInit: Boolean = false) {
        pingSystem.startPing(
            onInit,
            { sendCommand(serialNumber, Command.SEND_STATUS) },
            {
                val status = deviceStatuses.firstOrNull { deviceStatus ->
                    deviceStatus.serialNumber == serialNumber
                }
                isInitDone = true
                status?.isOffline = true
                AnalyticsHbi.trackEvent(
                    "device_hub_snoo_offline",
                    true
                )
                Logger.logv(TAG, "Snoo is offline")
                status?.incrementUpdateCount()
                mutableStatusState.value = Triple(
                    serialNumber,
                    status,
                    status?.updateCount.toString()
                )
                deviceRepository.statusCache.setOnline(serialNumber, false)
            },
        )
    }

    /**
     * Clears the cached token so getToken yields a new one. Each emission then updates the
     * connection, resubscribes every device's status channel and runs startDeviceUpdate.
     */
    fun refreshToken() {
        snooTokenManager.clearToken()
        snooTokenManager.getToken().onEach { snooToken ->
            updateToken(snooToken)
            deviceStatuses.forEach { status ->
                subscribeToStatusChannel(status.serialNumber)
                startDeviceUpdate(status.serialNumber)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the no-internet flag right away. Each emission of the reconnect flow resubscribes
     * every device's status channel and runs startDeviceUpdate.
     */
    fun reconnect() {
        noInternet = false
        reconnectRemoteCommunication.execute(remoteDataSource, Unit).onEach {
            deviceStatuses.forEach { status ->
                subscribeToStatusChannel(status.serialNumber)
                startDeviceUpdate(status.serialNumber)
            }
        }.launchIn(viewModelScope)
    }


    fun stopStatusMonitoring() {
        // Keeps the last entry's count, so entries created by the next initCommunication start
        // from it.
        if (deviceStatuses.isNotEmpty()) updateCount = deviceStatuses.last().updateCount
        deviceStatuses.forEach { device ->
            device.sessionStartTime = null
            // Only status channels are dropped; the forbidden and no-network subscriptions stay
            // active.
            unsubscribeFromStatusChannel(device.serialNumber)
        }
        pingSystem.stopPing()
        pingSystem.setActive(false)
        isMonitoringStatus = false
    }

    /**
     * The filter is told about the command before publishing, so a reply can be judged against it.
     * The command goes to the control channel for the serial and carries the current time in t.
     */
    fun sendCommand(serialNumber: String, command: Command, state: State? = null) {
        Logger.logv(TAG, "Send command to snoo: ${command.value}")
        messageStatusFilter.onCommandSent(serialNumber)
        publishMessage.execute(
            remoteDataSource, PublishMessageData(
                "${CommandPrefix.CONTROL_COMMAND.prefix}${serialNumber}",
                SnooCommand(
                    command = command,
                    state = state,
                    t = System.currentTimeMillis()
                )
            )
        )
            .launchIn(viewModelScope)
    }

    fun setPopupShown(isPopupShown: Boolean) {
        AppPreferences.savePopupShown(
            isPopupShown,
            (babyRepository.babyData.value as BabyResponseData).id
        )
    }

    fun setCurrentHubItem(hubItem: SnooHubItem?) {
        currentItem = hubItem
    }


    /**
     * Uses the same pending guard as the level commands; the block is released by the next applied
     * status.
     */
    fun startSnoo(serialNumber: String) {
        if (pendingSerials.contains(serialNumber)) {
            Logger.logv(TAG, "Sending data is already in progress")
            return
        }
        pendingSerials.add(serialNumber)
        Logger.logv(TAG, "Start snoo")
        sendCommand(serialNumber, Command.START_SNOO)
        AnalyticsHbi.trackEvent(
            "device_hub_send_start_snoo_command"
        )
    }


    /**
     * Stopping is sent as a GO_TO_STATE command with ONLINE as the target state.
     */
    fun stopSnoo(serialNumber: String) {
        if (pendingSerials.contains(serialNumber)) {
            Logger.logv(TAG, "Sending data is already in progress")
            return
        }
        pendingSerials.add(serialNumber)
        Logger.logv(TAG, "Stop snoo")
        sendCommand(
            serialNumber,
            Command.GO_TO_STATE,
            State.ONLINE
        )
        AnalyticsHbi.trackEvent(
            "device_hub_send_stop_snoo_command", true
        )
    }


    /**
     * Clears the session time and emits the entry. For an unknown serial it still emits, with a
     * null status and the string "null" as the counter.
     */
    fun resetDeviceStatus(serialNumber: String) {
        val statusItem = deviceStatuses.firstOrNull {
            it.serialNumber == serialNumber
        }
        statusItem?.sessionStartTime = null
        statusItem?.incrementUpdateCount()
        mutableStatusState.value = Triple(
            serialNumber,
            statusItem,
            statusItem?.updateCount.toString()
        )

    }

    fun unsubscribeFromStatusChannel(serialNumber: String) {
        unsubscribeFromChannel.execute(
            remoteDataSource,
            "${(CommandPrefix.ACTIVITY_STATE.prefix)}$serialNumber"
        )
            .launchIn(viewModelScope)
    }

    /**
     * Each message is applied under the serial carried inside the message, not the serial used to
     * build the channel name.
     */
    private fun subscribeToStatusChannel(serialNumber: String) {
        subscribeToChannel.execute(
            remoteDataSource,
            "${CommandPrefix.ACTIVITY_STATE.prefix}${serialNumber}"
        )
            .onEach { it ->
                Logger.logv(TAG, "On status from channel received: $it")
                onStatusUpdate(it.serialNumber, it)
            }.launchIn(viewModelScope)
    }


    /**
     * Any forbidden message triggers a full token refresh and resubscription.
     */
    private fun subscribeToForbiddenMessages() {
        subscribeToForbiddenMessage.execute(remoteDataSource, null)
            .onEach {
                refreshToken()
            }.launchIn(viewModelScope)
    }

    /**
     * Only sets the flag; it is acted on when initCommunication runs next.
     */
    private fun subscribeToNoInternetMessages() {
        subscribeToNoNetworkMessage.execute(remoteDataSource, null)
            .onEach {
                noInternet = true
            }.launchIn(viewModelScope)
    }

    /**
     * Compares the status just emitted with its snapshot copy for the same serial. Each event
     * fires on a change from the previous value, or when there is no previous copy. For example, a
     * previous offline entry followed by an online one fires the online event; online followed by
     * online fires nothing.
     */
    private fun trackStatusAnalytics() {
        val oldStatus = snapshotStatuses.firstOrNull {
            it.serialNumber == mutableStatusState.value.first
        }

        //Snoo clips disengaged
        if (mutableStatusState.value.second?.isClipsDisengaged == true) {
            if (oldStatus != null) {
                if (mutableStatusState.value.second?.isClipsDisengaged != oldStatus.isClipsDisengaged) {
                    AnalyticsHbi.trackEvent(
                        "device_hub_snoo_clips_disengaged",
                        true
                    )
                }
            } else AnalyticsHbi.trackEvent(
                "device_hub_snoo_clips_disengaged",
                true
            )
        }

        //Snoo timeout
        if (mutableStatusState.value.second?.localState == SnooLocalState.TIMEOUT) {
            if (oldStatus?.localState != SnooLocalState.TIMEOUT) {
                AnalyticsHbi.trackEvent(
                    "device_hub_snoo_timeout",
                    true
                )
            }
        }

        //Snoo level received
        if (setOf(
                SnooLocalState.LEVEL1, SnooLocalState.LEVEL2, SnooLocalState.LEVEL3,
                SnooLocalState.LEVEL4, SnooLocalState.LEVEL3_ML, SnooLocalState.LEVEL4_ML
            ).contains(mutableStatusState.value.second?.localState)
        ) {
            // The level event fires when there is no previous copy or when the level differs from
            // the previous one.
            if (!(oldStatus != null && mutableStatusState.value.second?.localState == oldStatus.localState)) {
                JSONObject().apply {
                    put("snoo_level", mutableLevelState.value)
                }
                AnalyticsHbi.trackEvent(
                    "device_hub_snoo_level_received",
                    true
                )
            }
        }

        //Snoo online
        if (mutableStatusState.value.second?.isOffline == false) {
            if (oldStatus != null) {
                if (oldStatus.isOffline) {
                    AnalyticsHbi.trackEvent(
                        "device_hub_snoo_online",
                        true
                    )
                }
            } else AnalyticsHbi.trackEvent(
                "device_hub_snoo_online",
                true
            )
        }
    }

    companion object

}
