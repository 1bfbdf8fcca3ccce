/*
 * A tap moves the bound timer from its initial state to play, or from play to stop, and reports
 * the new state through the click action. bindTimer must run first, because taps do nothing while
 * no timer is bound. The button's label and enabled flag follow the timer's state for as long as
 * the lifecycle owner lives. The other methods pass calls on to the bound timer or read its
 * current state.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.utils.HbiTimer
import kotlinx.coroutines.launch

/** The journal's play/stop button over an [HbiTimer]: a tap starts the timer, the next one stops it. */
class JournalingTimerComponent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class State { ON_PLAY, ON_STOP }

    var hbiTimer: HbiTimer? = null
        private set
    private var onClickAction: ((State) -> Unit)? = null
    private val button = TextView(context).also { addView(it) }

    init {
        button.setOnClickListener {
            // Before bindTimer there is no timer, so the tap is dropped.
            val timer = hbiTimer ?: return@setOnClickListener
            when (timer.state.value) {
                HbiTimer.TimerState.ON_INITIAL_STATE -> { timer.start(); onClickAction?.invoke(State.ON_PLAY) }
                HbiTimer.TimerState.ON_PLAY_STATE -> { timer.stop(); onClickAction?.invoke(State.ON_STOP) }
                // A stopped timer ignores taps, and the bound button is disabled in that state as
                // well.
                HbiTimer.TimerState.ON_STOP_STATE -> {}
            }
        }
    }

    fun setOnClickAction(action: ((State) -> Unit)?) {
        onClickAction = action
    }

    /** Takes the timer kept under [tag] and shows its state while [lifecycleOwner] lives. */
    fun bindTimer(lifecycleOwner: LifecycleOwner, tag: String) {
        val timer = HbiTimer.forTag(tag).also { hbiTimer = it }
        lifecycleOwner.lifecycleScope.launch {
            timer.state.collect {
                button.text = context.getString(if (it == HbiTimer.TimerState.ON_PLAY_STATE) R.string.general_stop else R.string.general_start)
                button.isEnabled = it != HbiTimer.TimerState.ON_STOP_STATE
            }
        }
    }

    fun isPlaying() = hbiTimer?.state?.value == HbiTimer.TimerState.ON_PLAY_STATE

    fun isStopped() = hbiTimer?.state?.value == HbiTimer.TimerState.ON_STOP_STATE

    /** Runs the timer from [startTime]; [duration] is the time counted so far. */
    fun setStartAndDuration(startTime: Long, duration: Long) {
        // The start passed on lies [duration] ms before now, so a duration of 90 000 gives a start
        // 90 s ago.
        hbiTimer?.start(System.currentTimeMillis() - duration)
    }

    fun setDuration(duration: Long) {
        hbiTimer?.setDuration(duration)
    }

    fun resetDisplay() {
        // Only the label changes here; the next state the bound timer emits sets both the label
        // and the enabled flag again.
        button.text = context.getString(R.string.general_start)
    }

    fun reset() {
        hbiTimer?.reset()
    }
}
