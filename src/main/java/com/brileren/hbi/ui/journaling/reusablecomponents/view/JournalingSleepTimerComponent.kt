/*
 * Tracks a sleep session by wrapping a timer component and an edit-time panel, storing the start
 * and end epoch times in Preferences. A tap on the timer stores the current time as the start
 * (ON_PLAY) or end (ON_STOP) and passes it to onSleepStart or onSleepEnd. bindTimer must be called
 * with a lifecycle owner so timer ticks are collected. Each tick updates the shown duration,
 * reveals the edit panel once positive, and caches the duration that editStartTime later adjusts.
 * The timer listener is installed on every attach and removed on detach.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.databinding.JournalingSleepingTimerLayoutBinding
import com.brileren.hbi.utils.DateUtils
import com.hbi.core.Preferences
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class JournalingSleepTimerComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet) :

    RelativeLayout(context, attrs), TagInterface {

    lateinit var binding: JournalingSleepingTimerLayoutBinding

    var onSleepStart: ((Date) -> Unit)? = null
    var onSleepEnd: ((Date) -> Unit)? = null
    /**
     * Last elapsed value received from the timer flow; it stays 0 until the first tick arrives
     * after bindTimer.
     */
    var totalSleepingDurationMills = 0L
    var onEditTimeClick: (() -> Unit)? = null

    /**
     * Read from Preferences on every access, so it reflects the latest stored value and is never
     * cached here.
     */
    val sleepingEndTime: Long
        get() {
            return Preferences.getSleepingEndEpochTime()
        }

    val sleepingStartTime: Long
        get() {
            return Preferences.getSleepingStartEpochTime()
        }

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.journaling_sleeping_timer_layout,
                this,
                true
            )
    }

    private fun setupListeners() {
        binding.editTimeLayout.editTimeButton.setOnClickListener { view ->
            handleEditTimeClick(
                view
            )
        }
        // Preferences is written before the callback runs, so a listener reading sleepingStartTime
        // or sleepingEndTime sees the new value; any other state is ignored.
        binding.timerComponent.setOnClickAction { state ->
            if (state == JournalingTimerComponent.State.ON_PLAY) {
                val currentDate = Date()
                Preferences.setSleepingStartEpochTime(currentDate.time)
                onSleepStart?.invoke(currentDate)
            }
            if (state == JournalingTimerComponent.State.ON_STOP) {
                val currentDate = Date()
                Preferences.setSleepingEndEpochTime(currentDate.time)
                onSleepEnd?.invoke(currentDate)
            }
        }
    }

    private fun handleEditTimeClick(view: View) {
        // The edit request is forwarded only while the panel is visible, which updateDisplay turns
        // on after a positive tick and reset turns off.
        if (binding.editTimeLayout.editTimeContainer.visibility == View.VISIBLE) {
            onEditTimeClick?.invoke()
        }
    }

    /**
     * Starts sleep timer  with given start time
     * @param startTime start time of the sleep session
     */
    private fun setStartTime(startTime: Date) {
        // Elapsed time from startTime to now; a start 30 minutes ago gives 1,800,000 ms.
        val duration = Calendar.getInstance().time.time - startTime.time
        binding.timerComponent.setStartAndDuration(startTime.time, duration)
        Preferences.setSleepingStartEpochTime(startTime.time)
    }

    fun isPlaying(): Boolean {
        return binding.timerComponent.isPlaying()
    }

    fun isStopped(): Boolean {
        return binding.timerComponent.isStopped()
    }

    /**
     * Resets and Starts sleep timer  with given start time
     * @param startTime start time of the sleep session
     */
    fun restartTimer(startTime: Date) {
        // Any running timer is stopped and its display cleared before the new start is applied.
        binding.timerComponent.hbiTimer?.stop()
        binding.timerComponent.resetDisplay()
        setStartTime(startTime)
    }


    /**
     * binds the timer with tag
     * @param lifecycleOwner lifecycle owner
     * @param sleepTag tag to be used for identifying timer instance
     */
    fun bindTimer(lifecycleOwner: LifecycleOwner, sleepTag: String) {
        binding.timerComponent.bindTimer(lifecycleOwner, sleepTag)
        lifecycleOwner.lifecycleScope.launch {
            // If the component has no timer after binding, the coroutine ends without collecting;
            // otherwise collection lasts as long as the owner's lifecycleScope.
            val hbiTimer = binding.timerComponent.hbiTimer ?: return@launch
            hbiTimer.getTimerFlow()?.collect {
                updateDisplay(it)
            }
        }
    }

    private suspend fun updateDisplay(timerUpdate: Pair<*, Number>) {
        // Only a GONE panel is changed, and only by a positive tick, so after reset the panel
        // stays hidden until time has elapsed again.
        if (binding.editTimeLayout.editTimeContainer.visibility == View.GONE && timerUpdate.second.toLong() > 0) binding.editTimeLayout.editTimeContainer.visibility =
            View.VISIBLE
        totalSleepingDurationMills = timerUpdate.second.toLong()
        binding.editTimeLayout.timerText.text =
            DateUtils.getTimeIn24HoursFormat(timerUpdate.second.toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set on each attach, as detaching clears them.
        setupListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.editTimeLayout.editTimeContainer.setOnClickListener(null)
        // onAttachedToWindow reinstalls this action through setupListeners.
        binding.timerComponent.setOnClickAction(null)
    }

    /**
     * Clears the timer and both stored epoch times, and hides the edit panel.
     */
    fun reset() {
        binding.timerComponent.reset()
        Preferences.clearSleepingStartTime()
        Preferences.clearSleepingEndTime()
        binding.editTimeLayout.editTimeContainer.visibility = View.GONE
    }

    fun editSessionTime(startTime: Date, endTime: Date) {
        if(isStopped()) {
            // For 23:00 to 07:00 this is 28,800,000 ms; the change is applied only when the timer
            // is stopped, otherwise it is just logged.
            val duration = endTime.time - startTime.time
            binding.timerComponent.setDuration(duration)
            Preferences.setSleepingStartEpochTime(startTime.time)
            Preferences.setSleepingEndEpochTime(endTime.time)
        }
        else{
            Logger.v(TAG,"Wrong timer status, can't edit session time if timer is not stopped")
        }


    }

    fun editStartTime(startTime: Date) {
        if(isPlaying()) {
            // Stored start 22:00 moved to 21:30 gives +1,800,000 ms, so a cached 2 h becomes 2.5
            // h; moving the start later makes it negative and shortens the duration.
            val changeDuration: Long = sleepingStartTime - startTime.time
            val duration = totalSleepingDurationMills + changeDuration
            binding.timerComponent.setStartAndDuration(startTime.time, duration)
            Preferences.setSleepingStartEpochTime(startTime.time)
        }
        else{
            Logger.v(TAG,"Wrong timer status, can't edit start time if timer is not playing")
        }
    }


    /**
     * A null endTime means the session is still running, so only the start is edited; otherwise
     * both times are.
     */
    fun editSleepTimes(startTime: Date, endTime: Date? = null) {
        if (endTime == null) {
            editStartTime(startTime)
        } else {
            editSessionTime(startTime, endTime)
        }
    }

}
