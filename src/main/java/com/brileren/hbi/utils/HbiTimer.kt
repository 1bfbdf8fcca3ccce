package com.brileren.hbi.utils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** A stopwatch: started at a moment, it counts the time since then each second until stopped. */
class HbiTimer {
    enum class TimerState { ON_INITIAL_STATE, ON_PLAY_STATE, ON_STOP_STATE }

    private val _state = MutableStateFlow(TimerState.ON_INITIAL_STATE)
    val state: StateFlow<TimerState> get() = _state
    private val stoppedDuration = MutableStateFlow(0L)

    /** When the running count started (epoch ms). */
    var startTime = 0L
        private set

    fun start(startMillis: Long = System.currentTimeMillis()) {
        startTime = startMillis
        _state.value = TimerState.ON_PLAY_STATE
    }

    fun stop() {
        if (_state.value == TimerState.ON_PLAY_STATE) stoppedDuration.value = System.currentTimeMillis() - startTime
        _state.value = TimerState.ON_STOP_STATE
    }

    /** Shows [duration] as the stopped count. */
    fun setDuration(duration: Long) {
        stoppedDuration.value = duration
        _state.value = TimerState.ON_STOP_STATE
    }

    fun reset() {
        stoppedDuration.value = 0L
        _state.value = TimerState.ON_INITIAL_STATE
    }

    /** The state with the time counted so far (ms): each second while running. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getTimerFlow(): Flow<Pair<TimerState, Long>> = _state.flatMapLatest { state ->
        when (state) {
            TimerState.ON_PLAY_STATE -> flow {
                while (true) {
                    emit(state to System.currentTimeMillis() - startTime)
                    delay(1000)
                }
            }
            TimerState.ON_STOP_STATE -> stoppedDuration.map { state to it }
            TimerState.ON_INITIAL_STATE -> flow { emit(state to 0L) }
        }
    }

    companion object {
        private val timers = mutableMapOf<String, HbiTimer>()

        /** The timer kept under [tag], so that it outlives the screen that shows it. */
        fun forTag(tag: String): HbiTimer = timers.getOrPut(tag) { HbiTimer() }
    }
}
