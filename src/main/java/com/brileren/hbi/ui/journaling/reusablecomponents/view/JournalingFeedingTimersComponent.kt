package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.utils.DateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The nursing timers: a left and a right breast timer, one running at a time. A tap on a side
 * starts it (pausing the other) or pauses it; the session starts with the first side started.
 */
class JournalingFeedingTimersComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** One side's timer, kept under its tag so that it outlives the screen. */
    private class Side {
        /**
         * total holds the milliseconds of finished runs, and runningSince is -1 while the side is
         * not running.
         */
        var total = 0L
        var runningSince = -1L
        val isRunning get() = runningSince >= 0
        /**
         * For example, with total = 60_000 and a run that began 5_000 ms ago, this gives 65_000
         * ms.
         */
        fun elapsed() = total + if (isRunning) System.currentTimeMillis() - runningSince else 0L
        /**
         * Pausing folds the current run into total; on a side that is not running it does nothing,
         * so toggle can pause the other side without checking it first.
         */
        fun pause() { if (isRunning) { total = elapsed(); runningSince = -1 } }
    }

    /** The session shared by the two sides: its start and the side last used. */
    private class Session { var start = -1L; var lastBreast = "" }

    /**
     * These are set only in setup, which must run before any tap or getter.
     */
    private lateinit var left: Side
    private lateinit var right: Side
    private lateinit var session: Session
    private val leftButton = TextView(context).also { addView(it) }
    private val rightButton = TextView(context).also { addView(it) }
    private val editTime = TextView(context).apply { text = context.getString(R.string.journal_edit_time) }.also { addView(it) }
    private var onPause: (() -> Unit)? = null
    private var onResume: (() -> Unit)? = null
    private var onEditTime: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        leftButton.setOnClickListener { toggle(left, right, LEFT) }
        rightButton.setOnClickListener { toggle(right, left, RIGHT) }
        // Edit time reacts only once a session has started; before that, taps are ignored.
        editTime.setOnClickListener { if (session.start >= 0) onEditTime?.invoke() }
    }

    fun setup(owner: LifecycleOwner, leftTag: String, rightTag: String) {
        // Sides and sessions are looked up by tag in process-wide maps, so a view built again with
        // the same tags carries on the same timers; the session key joins both tags, e.g. "a/b".
        left = sides.getOrPut(leftTag) { Side() }
        right = sides.getOrPut(rightTag) { Side() }
        session = sessions.getOrPut("$leftTag/$rightTag") { Session() }
        // Redraws once a second for as long as the owner's lifecycle scope lives.
        owner.lifecycleScope.launch {
            while (true) {
                show()
                delay(1000)
            }
        }
    }

    private fun show() {
        leftButton.text = context.getString(R.string.left_breast_text) + " " + DateUtils.getTimeIn24HoursFormat(left.elapsed())
        rightButton.text = context.getString(R.string.right_breast_text) + " " + DateUtils.getTimeIn24HoursFormat(right.elapsed())
    }

    private fun toggle(side: Side, other: Side, name: String) {
        if (side.isRunning) {
            side.pause()
            onPause?.invoke()
        } else {
            // The other side is paused first so that only one side runs at a time; the session
            // start is set only on the first start, so resuming keeps it.
            other.pause()
            if (session.start < 0) session.start = System.currentTimeMillis()
            side.runningSince = System.currentTimeMillis()
            session.lastBreast = name
            onResume?.invoke()
        }
        // Redraws now rather than waiting up to a second for the next tick.
        show()
    }

    fun setOnFeedingPause(listener: () -> Unit) { onPause = listener }
    fun setOnFeedingResume(listener: () -> Unit) { onResume = listener }
    fun setOnEditTimeClick(listener: () -> Unit) { onEditTime = listener }

    /** When the session started (epoch ms). */
    fun getStartTime(): Long = session.start

    fun setStartTime(startTime: java.util.Date) { session.start = startTime.time }

    /**
     * Integer division truncates, e.g. 65_999 ms gives 65 s.
     */
    fun getLeftBreastFeedingDurationSec(): Long = left.elapsed() / 1000
    fun getRightBreastFeedingDurationSec(): Long = right.elapsed() / 1000

    /** The side used last: "left" or "right". */
    fun getLastBreastUsed(): String = session.lastBreast

    /** The side last used of a session that is paused or running. */
    fun getLastBreastUsedCompleted(): String = session.lastBreast

    /** Pauses the timer of [breast]. */
    fun pauseFeeding(breast: String) = (if (breast == LEFT) left else right).pause()

    fun isTimerRunning() = left.isRunning || right.isRunning
    /**
     * Paused means a session has started but neither side is running; after resetTimers both this
     * and isTimerRunning are false.
     */
    fun isTimerPaused() = !isTimerRunning() && session.start >= 0

    /** Ends the session: both sides pause. */
    fun completeSession() { left.pause(); right.pause() }

    /**
     * The shared objects are cleared in place, because the same instances stay in the maps under
     * their tags.
     */
    fun resetTimers() {
        left.total = 0; left.runningSince = -1
        right.total = 0; right.runningSince = -1
        session.start = -1; session.lastBreast = ""
        show()
    }

    companion object {
        const val LEFT = "left"
        const val RIGHT = "right"
        /**
         * Entries are only ever added, never removed, so they last as long as the process.
         */
        private val sides = mutableMapOf<String, Side>()
        private val sessions = mutableMapOf<String, Session>()
    }
}
