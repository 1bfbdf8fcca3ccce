/*
 * Shows one sleep day at a time in a horizontal pager of daily charts, with a day overview panel
 * and a session detail panel, and adds a zoom mode in which a vertical minute ruler scrolls beside
 * the shrunken chart. The parent fragment's shared view model holds the shared date, the toolbar
 * title and the active tab tag, while this fragment's own view model holds the selected date, the
 * current page and the item, loading and error flows. In normal mode, page swipes and calendar
 * picks change the selected date and push it to the shared model. A hint callback with an index
 * other than 1 opens zoom mode: the pager and overview move into zoom containers, a 201-minute
 * placeholder ruler is built and then replaced by minute items streamed from ZoomRulerManager.
 * From then on, ruler scrolling resolves the centered minute to a session, fills the detail texts
 * and flips the pager at day edges, horseshoe drags scroll the ruler back, and closing reverses
 * the view moves and clears the ruler state.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.logs.adapter.SnooSleepOverviewSliderViewHolder
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.Companion.DAILY_TAG
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItem
import com.brileren.hbi.networking.model.journal.enums.SnooLevelState as LogsLevel
import com.brileren.hbi.snoo.ui.logs.utils.ZoomRulerManager
import com.brileren.hbi.snoo.ui.logs.viewmodel.SnooSleepDailyOverviewFragmentViewModel
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import dagger.hilt.android.AndroidEntryPoint
import com.brileren.hbi.databinding.SnooSleepDailyOverviewBinding
import com.brileren.hbi.snoo.ui.logs.views.DayOverviewConfig
import com.brileren.hbi.utils.EventProperties
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.brileren.hbi.snoo.ui.logs.adapter.MinutesSliderAdapter
import com.brileren.hbi.snoo.ui.logs.adapter.SnooSleepSliderAdapter
import com.brileren.hbi.snoo.ui.logs.tutorial.SpotlightTutorial
import com.brileren.hbi.snoo.ui.logs.tutorial.screenRect
import com.brileren.hbi.snoo.ui.logs.utils.TooltipOwner
import com.brileren.hbi.utils.DisplayUtils
import com.brileren.hbi.utils.Sdk
import com.brileren.hbi.utils.SessionLabelFormatter
import com.brileren.hbi.utils.SleepDateUtils
import com.brileren.hbi.utils.TimeConverter
import com.brileren.hbi.utils.VibrationManager
import com.brileren.hbi.utils.createDatePickerDialog
import com.brileren.hbi.utils.dimensionFloat
import com.brileren.hbi.utils.dimensionInt
import com.brileren.hbi.utils.fadeIn
import com.brileren.hbi.utils.fadeOut
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi as Analytics
import com.brileren.hbi.utils.setViewsVisible
import com.brileren.hbi.utils.showBalloon
import com.brileren.hbi.utils.toLevelTitle
import com.hbi.core.logger.LogTag

/**
 * Hilt-injected logs tab that reacts to the toolbar's calendar, refresh and load-more actions and
 * owns tooltips. Its zoom mode is driven by the mutable flags below, which animation callbacks,
 * posted runnables and flow collectors read after a delay. Each of those late readers checks the
 * flags again before acting.
 */
@AndroidEntryPoint
class SnooSleepDailyOverviewFragment : Hilt_SnooSleepDailyOverviewFragment(),
    LogsTabListener, LogsTabFragment, TooltipOwner {

    companion object

    /**
     * Scoped to the parent fragment, so this instance is shared with any other child of that
     * parent that requests the same type the same way. That sharing is how the daily tab and its
     * siblings agree on the date, the title and the next-available flag.
     */
    internal val sharedViewModel: SnooLogFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Assigned in onCreateView. Any listener, animation callback or posted task that reads it
     * before that point throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: SnooSleepDailyOverviewBinding

    @Inject
    lateinit var vibrationManager: VibrationManager

    internal val viewModel: SnooSleepDailyOverviewFragmentViewModel by viewModels()

    /**
     * Built in onViewCreated. It supplies the pager pages, the list of day items used for range
     * and calendar checks, the zoom flag read by notifyLastSession and the hash of the selected
     * holder.
     */
    internal lateinit var snooSleepSliderAdapter: SnooSleepSliderAdapter
    /**
     * The session that last caused a vibration. notifyLastSession compares against it, so each
     * change of the centered session vibrates once instead of on every scroll frame.
     */
    private var lastSessionData: JournalSessionData? = null
    private var tooltipBalloon: Balloon? = null
    /**
     * True from openZoomMode until closeZoomMode. The pager animation listener and the runnable
     * posted by setMinutes check it, so work scheduled before a quick close is skipped.
     */
    internal var isZoomModeActive = false
    /**
     * False until the first ruler update arrives. While it is false, that update replaces the
     * placeholder list and positions the ruler; afterwards, updates are applied as incremental
     * changes. The close button and the back key also require it.
     */
    private var isRulerReady = false
    /**
     * Collection of the ruler-building flow started by setMinutes. closeZoomMode cancels it, so no
     * further updates reach the minutes adapter.
     */
    private var sliderJob: Job? = null
    /**
     * rangeStart and rangeEnd are set only while null, on the first setMinutes run after each
     * open, and resetZoomViews clears them. computeVisibleRange reads them to choose the date
     * window for later ruler builds.
     */
    private var rangeStart: Date? = null
    private var rangeEnd: Date? = null
    /**
     * Set one second after the first ruler update of an initial setup, through
     * scheduleEnableInput. Until then, the close button and the back key do nothing in zoom mode.
     */
    private var isZoomInputEnabled = false
    /**
     * Never reset, so the first-drag event is logged at most once per fragment instance.
     * horseshoeDragStarted below behaves the same way for the horseshoe drag event.
     */
    private var isRulerDragged = false
    private var horseshoeDragStarted = false
    /**
     * Set when zoom opens and cleared by logZoomModeClosed. If onPause logs the duration, a later
     * close in the same zoom session logs nothing, because the start time stays null until the
     * next open.
     */
    private var zoomStartTime: Date? = null
    /**
     * True only while the ruler is in the dragging scroll state. moveToScroll skips its correction
     * while the user holds the ruler.
     */
    private var isScrollingRuler = false
    /**
     * Pending correction launched by scrollRulerToTime. It is cancelled when a new horseshoe
     * scroll starts, when the user drags the ruler, when zoom closes, and by moveToScroll itself
     * once the center lines up.
     */
    private var snapJob: Job? = null

    private lateinit var minutesSliderAdapter: MinutesSliderAdapter
    val zoomRulerManager = ZoomRulerManager()

    /**
     * Ignored while another tab is active. When the daily tab is active, the page is stored first,
     * so the title, the shared date and the next-available flag all read the newly selected date.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (isTabActive()) {
                    viewModel.setCurrentPage(position)
                    updateDateTitle()
                    sharedViewModel.setSelectedDate(viewModel.selectedDate)
                    showCurrentDayOverview()
                    sharedViewModel.nextAvailable.value = viewModel.isNextAvailable
                    Analytics.logEvent("snoo_logs_daily_slide")
                }
            }
        }

    /**
     * Formats the selected date with the "MMM d" pattern and uses an empty title when formatting
     * returns null.
     */
    private fun updateDateTitle() {
        sharedViewModel.toolbarState.setTitle(SleepDateUtils.format(viewModel.selectedDate, "MMM d") ?: "")
    }

    /**
     * All three tutorials are kept in fields so that onDestroy and the back callback can dismiss
     * whichever one is showing.
     */
    private var ruleTutorial: SpotlightTutorial? = null
    private var timerTutorial: SpotlightTutorial? = null
    private var zoomTutorial: SpotlightTutorial? = null

    /**
     * Inflates with the fragment's own layoutInflater rather than the passed one, without
     * attaching the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SnooSleepDailyOverviewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Tutorials are shown on the activity, so they are dismissed here, where the fragment ends,
     * rather than with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        ruleTutorial?.dismiss(false)
        timerTutorial?.dismiss(false)
        zoomTutorial?.dismiss(false)
    }

    /**
     * On becoming visible, re-syncs with the shared date. Unlike onResume, this path does not
     * check isTabActive first.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            resumeFragment()
        }
    }

    /**
     * Logs the zoom duration when leaving while zoom is open; zoom itself stays open.
     */
    override fun onPause() {
        super.onPause()
        if (isZoomModeActive) {
            logZoomModeClosed()
        }
    }

    /**
     * Re-syncs only when the daily tab is active. With zoom still open, the shared model is asked
     * to refresh its zoom state.
     */
    override fun onResume() {
        super.onResume()
        if (isTabActive()) {
            resumeFragment()
            if (isZoomModeActive) {
                sharedViewModel.refreshZoomState()
            }
        }
    }

    /**
     * Refreshes "today", then keeps this fragment's date if it falls on the same day as the shared
     * date and otherwise adopts the shared date. For example, if the shared date moved from day A
     * to day B on another tab, this tab switches to day B. The title and the next-available flag
     * are then recomputed from the result.
     */
    override fun resumeFragment(selectedDatePicked: Boolean) {
        LogTag.log(
            TAG,
            "resumeFragment daily"
        )
        viewModel.updateToday()
        if (SleepDateUtils.isSameDay(viewModel.selectedDate, sharedViewModel.sharedDate)) {
            LogTag.log(
                TAG,
                "resumeFragment daily same date ${viewModel.selectedDate}"
            )
            viewModel.selectDate(viewModel.selectedDate)
        } else {
            LogTag.log(
                TAG,
                "resumeFragment daily shared date ${sharedViewModel.sharedDate}"
            )
            viewModel.selectDate(sharedViewModel.sharedDate)
        }
        updateDateTitle()
        sharedViewModel.nextAvailable.value = viewModel.isNextAvailable
        Analytics.logEvent("snoo_daily_logs_did_appear")
    }

    /**
     * Data loading starts before the adapters exist. The slider adapter reads the start date from
     * the baby data value current at this moment, and the maximum date from the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadData()
        binding.journalDayOverview.setup(DayOverviewConfig(), viewLifecycleOwner)
        viewModel.updateToday()

        snooSleepSliderAdapter = SnooSleepSliderAdapter(
            requireContext(),
            viewLifecycleOwner,
            SessionSelectedReference(this),
            ShapeClickReference(this),
            Sdk.getStartDate(viewModel.babyRepository.babyData.value),
            viewModel.maxDate
        )

        binding.snooSleepViewPager.adapter = snooSleepSliderAdapter
        binding.snooSleepViewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The minute ruler uses a LinearLayoutManager with its default vertical orientation. The
        // scroll listener attached next drives the session details from whatever item is centered.
        minutesSliderAdapter = MinutesSliderAdapter(requireContext())
        binding.minutesSlider.adapter = minutesSliderAdapter
        binding.minutesSlider.layoutManager = LinearLayoutManager(requireContext())

        setupRulerScrollListener()

        // Taps are ignored until the ruler has its first real items and the input delay has
        // passed.
        binding.closeZoomMode.setOnClickListener {
            if (isRulerReady && isZoomInputEnabled) {
                closeZoomMode()
            }
        }

        // One-shot listener: after the first layout, it shrinks shapeView to 70% of its measured
        // size, for example 1000x800 px to 700x560 px. It removes itself first, so the new layout
        // pass cannot trigger another shrink.
        binding.shapeView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.shapeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutParams = binding.shapeView.layoutParams
                layoutParams.height =
                    (binding.shapeView.height * 0.7f).toInt()
                layoutParams.width =
                    (binding.shapeView.width * 0.7f).toInt()
                binding.shapeView.layoutParams = layoutParams
            }
        })

        // Sets up the collectors, tooltips, the first-run double-tap tutorial and the back
        // handling. The back callback is bound to viewLifecycleOwner, so it goes away with the
        // view.
        collectSnooSleepItems()
        observeLoadingFlow()
        observeErrorFlow()
        observeSliderSelection()
        setTooltipClickListeners()
        maybeShowZoomTutorial()
        registerBackCallback()
    }

    /**
     * The event payload is ignored. The pager jumps without animation to whatever page the view
     * model currently holds.
     */
    private fun observeSliderSelection() {
        viewModel.scrollToPageEvent.observe(viewLifecycleOwner) {
            binding.snooSleepViewPager.setCurrentItem(viewModel.currentPage, false)
        }
    }

    /**
     * launchWhenResumed suspends the collection while the view lifecycle is below RESUMED and
     * cancels it when the view is destroyed. The two collectors below follow the same pattern.
     */
    private fun observeLoadingFlow() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            observeLoadingFlowWhenResumed(viewModel.loadingFlow, this@SnooSleepDailyOverviewFragment)
        }
    }

    private fun observeErrorFlow() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            observeErrorFlowWhenResumed(viewModel.errorFlow, this@SnooSleepDailyOverviewFragment)
        }
    }

    private fun collectSnooSleepItems() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            collectSnooSleepItemsWhenResumed(viewModel.sleepItemsFlow, this@SnooSleepDailyOverviewFragment)
        }
    }

    /**
     * If no loaded day item matches the picked calendar day, the view model's items are cleared
     * before the date is selected. Picks are limited to the range from three years before now up
     * to the view model's maximum date.
     */
    private fun openCalendar() {
        createDatePickerDialog(
            requireContext(),
            { date ->
                if (snooSleepSliderAdapter.items
                        .none { SleepDateUtils.isSameCalendarDay(it.date, date.time) }
                ) {
                    viewModel.clearItems()
                }
                viewModel.selectDate(date.time)
            },
            selectedDate = Calendar.getInstance().apply { time = viewModel.selectedDate },
            maxDate = viewModel.maxDate,
            minDate = Calendar.getInstance().apply { add(Calendar.YEAR, -3) }.time
        ).show(parentFragmentManager, "snooSleepDailyOverview")
    }

    /**
     * With no items, the overview is left showing its previous data.
     */
    internal fun showCurrentDayOverview() {
        if (viewModel.itemCount > 0) {
            binding.journalDayOverview.setDayData(viewModel.dayOverviewData)
        }
    }

    /**
     * The flags are cleared and the jobs cancelled first, so pending animation ends, ruler updates
     * and corrections that run later see zoom as closed.
     */
    private fun closeZoomMode() {
        isZoomModeActive = false
        isZoomInputEnabled = false
        sliderJob?.cancel()
        snapJob?.cancel()
        val density = requireContext().resources.displayMetrics.density
        // The ruler slides to +distance, mirroring the -distance used on open. The distance is
        // pxToDp(240) doubled and scaled by density.
        val rulerTranslation = DisplayUtils.pxToDp(requireContext(), 240f) * 2 * density
        binding.timerShow.animate()
            .setInterpolator(DecelerateInterpolator())
            .translationY(rulerTranslation)
            .setDuration(300L)
            .setStartDelay(150L)
        binding.timerShow.fadeOut(1f, 0f, 300L)

        // Equals 100 dp in pixels, for example 300 px at density 3. The day overview moves by
        // -timelineTranslation relative to where it is, which cancels the +100 dp relative move
        // made on open.
        val timelineTranslation = density * 100f
        binding.rightTimeline.animate()
            .translationX(timelineTranslation)
            .setDuration(300L)

        (binding.pagerHolder.parent as ViewGroup).removeView(binding.pagerHolder)
        binding.overviewContainer.addView(binding.pagerHolder)

        (binding.journalDayOverview.parent as ViewGroup).removeView(binding.journalDayOverview)
        binding.dayOverviewContainer.addView(binding.journalDayOverview)

        // Undoes the 0.7 scale and any offset, and moves the shape container back to zero.
        binding.pagerHolder.animate()
            .setInterpolator(AccelerateInterpolator())
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300L)
        binding.journalDayOverview.animate()
            .translationYBy(-timelineTranslation)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300L)
        binding.shapeContainer.animate()
            .translationY(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(300L)

        // Clears the zoom views and ruler state at once while the animations above are still
        // running, then logs the duration.
        resetZoomViews()
        logZoomModeClosed()
    }

    /**
     * The placeholder minutes are built before anything else, so the ruler has items as soon as it
     * shows. The shape container is made visible before it receives the pager holder.
     */
    private fun openZoomMode() {
        isZoomModeActive = true
        buildMinutesList()
        binding.shapeContainer.isVisible = true
        zoomStartTime = Date()
        sharedViewModel.onZoomOpened()
        (binding.pagerHolder.parent as ViewGroup).removeView(binding.pagerHolder)
        binding.shapeContainer.addView(binding.pagerHolder)

        (binding.journalDayOverview.parent as ViewGroup).removeView(binding.journalDayOverview)
        binding.zoomDayOverviewContainer.addView(binding.journalDayOverview)

        val density = requireContext().resources.displayMetrics.density
        // 100 dp in pixels: the right timeline slides left by this amount and the day overview
        // moves down by it. The shape container instead moves a fixed -200 px.
        val translationValueCarousel = 100f * density
        val translationValue = -translationValueCarousel

        binding.rightTimeline.visibility = View.VISIBLE
        binding.rightTimeline.animate()
            .setInterpolator(DecelerateInterpolator())
            .translationX(translationValue)
            .setDuration(150L)
            .setStartDelay(150L)

        binding.shapeContainer.animate()
            .translationY(-200f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300L)

        binding.journalDayOverview.animate()
            .translationYBy(translationValueCarousel)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300L)

        binding.closeZoomMode.isVisible = true
        // Swiping is off in zoom mode. Pages change only through scrollPagerByDate as the ruler
        // crosses a day edge.
        binding.snooSleepViewPager.isUserInputEnabled = false

        // A zero pivot makes the 0.7 scale shrink toward the top-left corner. For example, a 1000
        // px wide holder ends up 700 px wide with its left edge in place.
        binding.pagerHolder.pivotX = 0f
        binding.pagerHolder.pivotY = 0f

        // This listener stays set on the holder's ViewPropertyAnimator, so it also fires when
        // closeZoomMode animates the holder back. The isZoomModeActive check makes that later
        // call, and a close within the 300 ms, skip the ruler setup.
        binding.pagerHolder.animate()
            .setInterpolator(DecelerateInterpolator())
            .scaleX(0.7f)
            .scaleY(0.7f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isZoomModeActive) {
                        snooSleepSliderAdapter.onZoomOpened()
                        showRulerTutorial()
                        setMinutes(snooSleepSliderAdapter.items, true)
                        Analytics.logEvent("zoom_mode_opened")
                    }
                }
            })
            .setDuration(300L)

        binding.timerShow.visibility = View.VISIBLE
        // Same distance as in closeZoomMode with the opposite sign, so the ruler rises into view
        // while it fades in.
        val horseshoeRulerFinalTranslation =
            -(DisplayUtils.pxToDp(requireContext(), 240f) * 2 * density)
        binding.timerShow.animate()
            .setInterpolator(DecelerateInterpolator())
            .translationY(horseshoeRulerFinalTranslation)
            .setDuration(300L)
            .setStartDelay(150L)

        binding.timerShow.fadeIn(duration = 300L)
    }

    /**
     * Restores pager swiping, hides every zoom-only view and resets both adapters and the shared
     * zoom state. It also clears ruler readiness and the date window, so the next open starts
     * again from the placeholder. Each non-null slider view holder drops its own zoom state.
     */
    private fun resetZoomViews() {
        binding.snooSleepViewPager.isUserInputEnabled = true
        binding.closeZoomMode.isVisible = false
        binding.rightTimeline.isVisible = false
        binding.timerShow.isVisible = false
        binding.shapeContainer.isVisible = false
        minutesSliderAdapter.reset()
        sharedViewModel.refreshZoomState()
        snooSleepSliderAdapter.reset()
        isRulerReady = false
        rangeStart = null
        rangeEnd = null
        snooSleepSliderAdapter.viewHolders.forEach {
            it?.resetZoom()
        }
    }

    /**
     * Logs the seconds elapsed since zoomStartTime, converted from milliseconds by TimeConverter.
     * Clearing the start time afterwards means a second call does nothing until zoom opens again.
     */
    private fun logZoomModeClosed() {
        zoomStartTime?.let { startTime ->
            val durationMs = Date().time - startTime.time
            val durationSeconds = TimeConverter.toSeconds(durationMs)
            val properties = EventProperties()
            properties.put("duration", durationSeconds)
            Analytics.logEvent("zoom_mode_closed", properties)
        }
        zoomStartTime = null
    }

    /**
     * The target is pair.first seconds after the selected date. The scroll amount is the minute
     * difference between the centered ruler item and that target: with the center at +120 min and
     * pair.first = 5400 (90 min), targetScroll is 30 and is passed to scrollBy as dy. A correction
     * job is then started to check the result.
     */
    private fun scrollRulerToTime(
        list: ArrayList<MinutesSliderAdapter.MinuteItem>,
        pair: Pair<Int, Point>
    ) {
        val rulerCenterPosition: Int = getRulerCenterPosition(binding.minutesSlider)
        val targetDate = SleepDateUtils.addSeconds(viewModel.selectedDate, pair.first)
        val targetScroll = TimeConverter.toMinutes(
            minutesSliderAdapter.items[rulerCenterPosition].date.time - targetDate.time
        )
        snapJob?.cancel()
        if (minutesSliderAdapter.currentPosition != targetScroll) {
            updateSliderIndicator(targetDate, false)
            binding.minutesSlider.scrollBy(0, targetScroll)
            snapJob = moveToScroll(targetDate, list, pair).launchIn(viewModel.viewModelScope)
        }
    }

    // Re-scrolls the ruler when its center drifted away from the horseshoe position
    private fun moveToScroll(
        date: Date,
        list: ArrayList<MinutesSliderAdapter.MinuteItem>,
        pair: Pair<Int, Point>
    ): Flow<Unit> = flow {
        // The 1 ms delay lets the scroll apply before the center is read. If the user is not
        // dragging and the centered minute is more than 59 seconds from the target,
        // scrollRulerToTime runs again and replaces snapJob, so the correction repeats until the
        // ruler lines up or a drag starts.
        delay(1L)
        val centerPosition = getRulerCenterPosition(binding.minutesSlider)
        if (!isScrollingRuler) {
            val centerDate = minutesSliderAdapter.items[centerPosition].date
            if (TimeConverter.toSeconds(abs(centerDate.time - date.time)) > 59) {
                scrollRulerToTime(list, pair)
                return@flow
            }
        }
        snapJob?.cancel()
    }

    /**
     * triple.third is a view holder hash. Only drags from the holder that updateSliderIndicator
     * last selected move the ruler, and the analytics event fires once per fragment instance.
     */
    internal fun onHorseshoeDrag(triple: Triple<Int, Point, Int>) {
        if (triple.third == snooSleepSliderAdapter.selectedHolderHash) {
            scrollRulerToTime(minutesSliderAdapter.items, Pair(triple.first, triple.second))

            if (!horseshoeDragStarted) {
                Analytics.logEvent("zoom_mode_horseshoe_drag_started")
                horseshoeDragStarted = true
            }
        }
    }

    /**
     * Midpoint of the first and last visible positions, using integer division: first 10 and last
     * 31 give 20. With no layout manager the result is 0, which the scroll listener ignores.
     */
    private fun getRulerCenterPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        return ((layoutManager?.findLastVisibleItemPosition() ?: 0) + (layoutManager?.findFirstVisibleItemPosition() ?: 0)) / 2
    }

    /**
     * The placeholder has 201 consecutive minutes starting at the selected date, with no sessions.
     * The third flag is true when i % 5 == 0, which marks 41 items: 0, 5, …, 200. Several checks
     * elsewhere treat a list longer than 201 items as the built ruler.
     */
    private fun buildMinutesList() {
        val itemsList = ArrayList<MinutesSliderAdapter.MinuteItem>()
        var prevDate = viewModel.selectedDate
        for (i in 0..<201) {
            itemsList.add(
                MinutesSliderAdapter.MinuteItem(
                    prevDate,
                    emptyList(),
                    i % 5 == 0,
                    false
                )
            )
            prevDate = SleepDateUtils.addMinutes(prevDate, 1)
        }
        minutesSliderAdapter.setItems(itemsList)
    }

    /**
     * The work runs 2 ms later on the main looper and is dropped if zoom has closed by then.
     * isInitial is captured by the collector, so only the first update of an initial setup
     * schedules the input enable.
     */
    internal fun setMinutes(sleepItems: List<SnooSleepItem>, isInitialSetup: Boolean = false) {
        var isInitial = isInitialSetup
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isZoomModeActive) {
                return@postDelayed
            }
            val layoutManager = binding.minutesSlider.layoutManager as LinearLayoutManager?
            val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
            val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
            val rulerHeight = DisplayUtils.pxToDp(requireContext(), binding.minutesSlider.height.toFloat())
            // The half window is bounded by the ruler height in dp divided by the
            // zoom_minute_item_height dimension, and by half the visible item span. For a 600 dp
            // ruler and an item height of 10, the limit is 30; with positions 0..40 visible,
            // halfCount is 20. If the span is 0, the height-based limit alone is used.
            val maxHalfCount =
                (rulerHeight / resources.dimensionInt(R.dimen.zoom_minute_item_height)).toInt() / 2
            val visibleHalf = (lastVisible - firstVisible) / 2
            val halfCount = if (visibleHalf != 0) Integer.min(maxHalfCount, visibleHalf) else maxHalfCount
            val range = computeVisibleRange(isInitial)
            if (rangeStart == null) {
                rangeStart = range.first
            }
            if (rangeEnd == null) {
                rangeEnd = viewModel.selectedDate
            }
            val firstMinuteDate = if (minutesSliderAdapter.items.isNotEmpty()) {
                minutesSliderAdapter.items.first().date
            } else {
                null
            }
            // flowOn moves the ruler building to Dispatchers.Default. onEach runs in
            // viewModelScope, on the main dispatcher, where it touches the adapter and views.
            sliderJob = zoomRulerManager.buildRuler(
                sleepItems,
                isInitialSetup,
                range.first,
                range.second,
                viewModel.selectedDate,
                halfCount,
                viewModel.maxDate,
                firstMinuteDate
            )
                .flowOn(Dispatchers.Default)
                .onEach { update ->
                    if (!isRulerReady) {
                        // The first update replaces the placeholder. A negative targetPosition
                        // falls back to a fixed 43200-second offset from the selected date;
                        // otherwise the position is target + 2 × visibleOffset + 1, so a target of
                        // 100 with an offset of 15 scrolls to 131.
                        minutesSliderAdapter.setItems(update.items)
                        if (update.targetPosition < 0) {
                            scrollRulerToDate(minutesSliderAdapter.items, Pair(43200, Point(0, 0)))
                        } else {
                            val position = update.targetPosition + update.visibleOffset * 2 + 1
                            minutesSliderAdapter.setCurrentPosition(position)
                            binding.minutesSlider.layoutManager?.scrollToPosition(position)
                        }
                        isRulerReady = true
                    } else {
                        minutesSliderAdapter.updateItems(update.items, update.changes)
                    }
                    if (isInitial) {
                        isInitial = false
                        scheduleEnableInput()
                    }
                }
                .launchIn(viewModel.viewModelScope)
        }, 2L)
    }

    /**
     * Only turns a sounder badge on: LEVEL3 shows the first one and LEVEL4 the second, and any
     * other level changes nothing. showSessionDetails hides both sounders before binding, so a
     * stale badge does not survive a level change.
     */
    private fun showLevelMotionLimiter(
        levelName: String,
        hasMotionLimiter: Boolean
    ) {
        if (hasMotionLimiter.not()) {
            return
        }
        when (levelName == LogsLevel.LEVEL3.name) {
            true -> {
                binding.motionLimiter3Sounder.visibility = View.VISIBLE
            }

            else -> {
                if (levelName == LogsLevel.LEVEL4.name) {
                    binding.motionLimiter4Sounder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sleep and soothing sessions pass the same fields, with null level or start strings turned
     * into empty strings and the label formatted. Any other session type leaves the panel
     * unchanged.
     */
    private fun bindSessionData(data: JournalSessionData) {
        when (data) {
            is JournalSessionData.JournalSessionSleepData -> {
                bindSettingsViews(data.level.orEmpty(), data.motionLimiter, data.carRide, data.weaning, data.hold, isStoppedLevel(data.nextLevel), data.sessionStart.orEmpty(), data.sessionDuration, data.startingLevel, data.isManualSession, data.startTime, data.durationSeconds, SessionLabelFormatter.format(requireContext(), data.label))
            }
            is JournalSessionData.JournalSessionSoothingData -> {
                bindSettingsViews(data.level.orEmpty(), data.motionLimiter, data.carRide, data.weaning, data.hold, isStoppedLevel(data.nextLevel), data.sessionStart.orEmpty(), data.sessionDuration, data.startingLevel, data.isManualSession, data.startTime, data.durationSeconds, SessionLabelFormatter.format(requireContext(), data.label))
            }
            else -> {}
        }
    }

    /**
     * The start string is parsed with "yyyy-MM-dd HH:mm:ss.SSS", and the current time is used when
     * parsing fails. A null duration adds 0 seconds, so the end equals the start. The duration is
     * truncated to Int, and the text reads "start - end / duration".
     */
    private fun bindSessionTime(sleepStart: String, duration: Long?) {
        val startTime =
            SleepDateUtils.parseDate(sleepStart, "yyyy-MM-dd HH:mm:ss.SSS") ?: Date()
        val endTime = SleepDateUtils.addSeconds(startTime, duration?.toInt() ?: 0)
        val timeRangeText =
            SleepDateUtils.formatTime(requireContext(), startTime)
                .plus(" - ")
                .plus(SleepDateUtils.formatTime(requireContext(), endTime))
                .plus(" / ")
                .plus(SleepDateUtils.formatDuration(startTime, endTime))
        binding.sessionTime.text = timeRangeText
    }

    /**
     * Manual sessions, flagged or with level "MANUAL", swap the level and settings rows for the
     * sleep-space row, showing the label or a default text when the label is blank. When a level
     * matches the starting level, the starting-level suffix takes precedence over the stopped
     * suffix.
     */
    private fun bindSettingsViews(level: String, motionLimiter: Boolean, carRideMode: Boolean, weaning: Boolean, hold: Boolean, isStoppedTime: Boolean, sessionStart: String, sessionDuration: Long?, startingLevel: String, manualSession: Boolean, levelStartTime: Date, durationSeconds: Int, labelTitle: String) {
        if (manualSession || level == "MANUAL") {
            arrayOf<View>(
                binding.levelTitle,
                binding.level,
                binding.levelTimeTitle,
                binding.levelTime,
                binding.settingsHolder,
                binding.settingsTitle
            ).setViewsVisible(false)
            arrayOf<View>(
                binding.sleepSpaceTitle,
                binding.sleepSpace
            ).setViewsVisible(true)
            if (labelTitle.isBlank()) {
                binding.sleepSpace.text = getString(R.string.general_sleeping)
            } else {
                binding.sleepSpace.text = labelTitle
            }
            val isStartingLevel =
                level.contains(startingLevel, true)

            val startingLevelText =
                getString(R.string.general_settings_label_starting_level)
            showLevelMotionLimiter(level, motionLimiter)
            val snooStopped = getString(R.string.general_settings_label_snoo_stopped)
            val stoppedSnooTag = if (isStoppedTime) {
                " $snooStopped"
            } else {
                ""
            }
            binding.level.text =
                level.toLevelTitle(motionLimiter)
                    .plus(
                        if (isStartingLevel) {
                            " $startingLevelText"
                        } else {
                            stoppedSnooTag
                        }
                    )
            bindSessionTime(sessionStart, sessionDuration)
            binding.settingsMotionLimiter.isVisible = motionLimiter
            binding.settingsCarRide.isVisible = carRideMode
            binding.settingsWeaning.isVisible = weaning
            binding.settingsHold.isVisible = hold
            binding.emptySettings.isVisible =
                (motionLimiter || carRideMode || weaning || hold).not()
            binding.emptySettings.text =
                getString(R.string.general_settings_label_none)
            // In the manual branch, sessionTime is set twice: this range, built from
            // levelStartTime plus durationSeconds, overwrites the one written by bindSessionTime
            // above.
            val calculatedEndTime = SleepDateUtils.addSeconds(levelStartTime, durationSeconds)
            val timeRangeText =
                SleepDateUtils.formatTime(requireContext(), levelStartTime)
                    .plus(" - ")
                    .plus(SleepDateUtils.formatTime(requireContext(), calculatedEndTime))
                    .plus(" / ")
                    .plus(SleepDateUtils.formatDuration(levelStartTime, calculatedEndTime))
            binding.sessionTime.text = timeRangeText
        } else {
            arrayOf<View>(
                binding.levelTitle,
                binding.level,
                binding.levelTimeTitle,
                binding.levelTime,
                binding.settingsHolder,
                binding.settingsTitle
            ).setViewsVisible(true)
            arrayOf<View>(
                binding.sleepSpaceTitle,
                binding.sleepSpace
            ).setViewsVisible(false)
            val isStartingLevel =
                level.contains(startingLevel, true)
            val startingLevelText =
                getString(R.string.general_settings_label_starting_level)
            showLevelMotionLimiter(level, motionLimiter)
            val snooStopped = getString(R.string.general_settings_label_snoo_stopped)
            val stoppedSnooTag = if (isStoppedTime) {
                " $snooStopped"
            } else {
                ""
            }
            binding.level.text =
                level.toLevelTitle(motionLimiter)
                    .plus(
                        if (isStartingLevel) {
                            " $startingLevelText"
                        } else {
                            stoppedSnooTag
                        }
                    )
            bindSessionTime(sessionStart, sessionDuration)
            binding.settingsMotionLimiter.isVisible = motionLimiter
            binding.settingsCarRide.isVisible = carRideMode
            binding.settingsWeaning.isVisible = weaning
            binding.settingsHold.isVisible = hold
            binding.emptySettings.isVisible =
                (motionLimiter || carRideMode || weaning || hold).not()
            binding.emptySettings.text =
                getString(R.string.general_settings_label_none)
        }
    }

    /**
     * Each scroll frame reads the centered minute. Several sessions there are resolved by
     * hit-testing, and a single session is shown directly. An empty minute blanks the panel and
     * computes the surrounding gap. Every branch that moves the horseshoe indicator also lets the
     * pager flip when the minute leaves the selected sleep day.
     */
    private fun setupRulerScrollListener() {
        binding.minutesSlider.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val centerPosition: Int = getRulerCenterPosition(recyclerView)
                if (centerPosition > 0) {
                    val dayEnd = SleepDateUtils.getSleepDayEnd(viewModel.selectedDate)
                    val itemSize = minutesSliderAdapter.items[centerPosition].sessions.size
                    if (itemSize > 1) {
                        onRulerItemTouched(recyclerView, centerPosition, dayEnd)
                    } else if (itemSize == 1) {
                        showSessionDetails(
                            minutesSliderAdapter.items[centerPosition].sessions.first(),
                            centerPosition
                        )
                        minutesSliderAdapter.items[centerPosition].date.let {
                            updateSliderIndicator(it)
                            scrollPagerByDate(it, dayEnd)
                        }
                    } else {
                        minutesSliderAdapter.items[centerPosition].date.let {
                            updateSliderIndicator(it)
                            scrollPagerByDate(it, dayEnd)
                            showEmptySession(null)
                            showSessionAtDate(it, centerPosition)
                        }
                    }
                }
            }

            // The first drag is logged only once the ruler holds at least 201 items, so scrolls
            // during setup on the placeholder are not counted. Any drag cancels a pending
            // correction.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isRulerDragged) {
                    if (minutesSliderAdapter.items.size >= 201) {
                        isRulerDragged = true
                        Analytics.logEvent("zoom_mode_ruler_first_drag")
                    }
                }

                isScrollingRuler = newState == RecyclerView.SCROLL_STATE_DRAGGING
                if (isScrollingRuler) {
                    snapJob?.cancel()
                }

            }
        })
    }

    /**
     * True only for the timeout, unrecoverable error and unrecoverable suspended values; null and
     * any other level give false.
     */
    private fun isStoppedLevel(level: String?): Boolean {
        return when (level) {
            LogsLevel.TIMEOUT.value, LogsLevel.UNRECOVERABLE_ERROR.value, LogsLevel.UNRECOVERABLE_SUSPENDED.value -> {
                true
            }

            else -> false
        }
    }

    /**
     * Does nothing until the ruler holds more than the 201-item placeholder. If either loop below
     * never runs, its edge stays at the current time.
     */
    private fun showSessionAtDate(
        resultDate: Date,
        currentIndex: Int
    ) {
        if (minutesSliderAdapter.items.size > 201) {
            var emptyStartHour = Date()
            var emptyEndHour = Date()
            val isResultDateToday = SleepDateUtils.isToday(resultDate)
            val endHour = SleepDateUtils.getSleepDayEnd(viewModel.selectedDate)
            // Walks forward from the current index. It stops at the selected date, or at the first
            // item holding a real session, in which case the gap edge is the minute after that
            // item.
            for (i in currentIndex..<minutesSliderAdapter.items.size) {
                val adapterItem = minutesSliderAdapter.items[i]
                emptyStartHour = adapterItem.date

                if (emptyStartHour.time == viewModel.selectedDate.time) break

                // Only count as empty if NO real sessions exist
                val hasRealSession = adapterItem.sessions.any {
                    it !is JournalSessionData.JournalSessionEmptyData
                }

                // The gap starts where the session's last minute ends.
                if (hasRealSession) { emptyStartHour = SleepDateUtils.addMinutes(emptyStartHour, 1); break }
            }
            // Walks backward down to index 1 until a real session, the end of the sleep day, or,
            // for today, a minute in the future; that date becomes the other edge.
            for (i in currentIndex downTo 1) {
                val adapterItem = minutesSliderAdapter.items[i]
                emptyEndHour = adapterItem.date
                if (isResultDateToday && emptyEndHour.after(Date()) || emptyEndHour.time == endHour.time) break
                // Only count as empty if NO real sessions exist
                val hasRealSession = adapterItem.sessions.any {
                    it !is JournalSessionData.JournalSessionEmptyData
                }

                if (hasRealSession) break
            }
            binding.level.text =
                getString(R.string.general_settings_label_no_session)
            val duration = SleepDateUtils.formatDuration(emptyStartHour, emptyEndHour)
            val sessionStart = SleepDateUtils.formatTime(requireContext(), emptyStartHour)
            val sessionEnd = SleepDateUtils.formatTime(requireContext(), emptyEndHour)
            binding.sessionTime.text = "$sessionStart - ${sessionEnd}".plus(" / ").plus(duration)
            binding.emptySettings.text =
                getString(R.string.general_settings_label_none)
        }
    }

    /**
     * Hit-tests the ruler indicator's top-left screen point against each colored child of the
     * centered row. Child index j is read as sessions[j], so the children must follow the session
     * order. The first child containing the point wins, and a miss leaves the panel and pager
     * unchanged.
     */
    private fun onRulerItemTouched(
        recyclerView: RecyclerView,
        currentIndex: Int,
        dayEnd: Date
    ) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val itemView = layoutManager?.findViewByPosition(currentIndex)
        val eventLayoutContainer =
            ((itemView as ViewGroup).findViewById<View>(R.id.levelColor) as ViewGroup)

        val indicatorLocation = IntArray(2)
        binding.rulerIndicator.getLocationOnScreen(indicatorLocation)
        val indicatorX = indicatorLocation[0]
        val indicatorY = indicatorLocation[1]

        for (j in 0 until eventLayoutContainer.childCount) {
            val eventViewLocation = IntArray(2)
            eventLayoutContainer[j].getLocationOnScreen(eventViewLocation)
            val eventBounds = Rect(
                eventViewLocation[0],
                eventViewLocation[1],
                eventViewLocation[0] + eventLayoutContainer[j].measuredWidth,
                eventViewLocation[1] + eventLayoutContainer[j].measuredHeight
            )
            if (eventBounds.contains(indicatorX, indicatorY)) {
                val eventSessionData =
                    minutesSliderAdapter.items[currentIndex].sessions[j]
                showSessionDetails(
                    eventSessionData,
                    currentIndex
                )

                val at = minutesSliderAdapter.items[currentIndex].date

                updateSliderIndicator(at)

                scrollPagerByDate(at, dayEnd)
                break
            }
        }
    }

    /**
     * Unknown data blanks the panel, and empty data blanks it and then fills in the gap around the
     * current index. A real session writes its own time range, hides both sounders before
     * bindSessionData can show one again, and may vibrate.
     */
    private fun showSessionDetails(sessionData: JournalSessionData, currentIndex: Int) {
        when (sessionData) {
            is JournalSessionData.JournalSessionUnknownData -> {
                showEmptySession(sessionData)
            }
            is JournalSessionData.JournalSessionEmptyData -> {
                showEmptySession(sessionData)
                showSessionAtDate(sessionData.startTime, currentIndex)
            }
            else -> {
                val startTime = sessionData.startTime
                val endTime = SleepDateUtils.addSeconds(sessionData.startTime, sessionData.durationSeconds)
                val sessionStart = SleepDateUtils.formatTime(requireContext(), startTime)
                val sessionEnd = SleepDateUtils.formatTime(requireContext(), endTime)
                binding.levelTime.text =
                    "$sessionStart - $sessionEnd".plus(" / ").plus(
                        SleepDateUtils.formatDuration(startTime, endTime)
                    )
                binding.motionLimiter3Sounder.visibility = View.GONE
                binding.motionLimiter4Sounder.visibility = View.GONE
                bindSessionData(sessionData)
                notifyLastSession(sessionData)
            }
        }
    }

    /**
     * Shows the level rows with "--" placeholders, hides every badge and sounder and marks the
     * empty-settings row visible. A null argument, as passed from the scroll listener, skips the
     * vibration check.
     */
    private fun showEmptySession(sessionData: JournalSessionData?) {
        arrayOf<View>(
            binding.levelTitle,
            binding.level,
            binding.levelTimeTitle,
            binding.levelTime,
            binding.settingsHolder,
            binding.settingsTitle
        ).setViewsVisible(true)
        arrayOf<View>(
            binding.sleepSpaceTitle,
            binding.sleepSpace
        ).setViewsVisible(false)
        binding.levelTime.text = "-- / --"
        binding.level.text = "--"
        binding.sessionTime.text = "-- / --"
        binding.emptySettings.text = "--"
        binding.emptySettings.isVisible = true
        arrayOf<View>(
            binding.motionLimiter3Sounder,
            binding.motionLimiter4Sounder,
            binding.settingsMotionLimiter,
            binding.settingsCarRide,
            binding.settingsWeaning,
            binding.settingsHold
        ).setViewsVisible(false)
        if (sessionData != null) {
            notifyLastSession(sessionData)
        }
    }

    /**
     * Vibrates for 10 ms on a change of session, but only while the slider adapter is in zoom.
     * Moving from one empty session to another counts as no change, so crossing a gap vibrates
     * once. Early returns leave lastSessionData as it was.
     */
    private fun notifyLastSession(sessionData: JournalSessionData) {
        if (sessionData != lastSessionData) {
            if (snooSleepSliderAdapter.isZoomActive.not()) {
                return
            }
            if (sessionData is JournalSessionData.JournalSessionEmptyData) {
                if (lastSessionData is JournalSessionData.JournalSessionEmptyData) {
                    return
                }
            }
            lastSessionData = sessionData
            vibrationManager.vibrate(10L)
        }
    }

    /**
     * A minute before the selected date turns to the previous page, and one after the sleep-day
     * end turns to the next; both moves are animated. Minutes inside the day leave the pager
     * alone.
     */
    private fun scrollPagerByDate(
        resultDate: Date,
        dayEnd: Date
    ) {
        if (resultDate.time <
            viewModel.selectedDate.time
        ) {
            binding.snooSleepViewPager.setCurrentItem(
                binding.snooSleepViewPager.currentItem - 1,
                true
            )
        } else if (resultDate.time > dayEnd.time) {
            binding.snooSleepViewPager.setCurrentItem(
                binding.snooSleepViewPager.currentItem + 1,
                true
            )
        }
    }

    /**
     * The position is the absolute minute distance from the first item plus 1, plus half the
     * visible span, minus 1. For a target 720 minutes after the first item with positions 0..40
     * visible, that is 721 + 20 - 1 = 740. An empty list returns at once.
     */
    private fun scrollRulerToDate(
        list: ArrayList<MinutesSliderAdapter.MinuteItem>,
        pair: Pair<Int, Point>
    ) {
        if (list.isEmpty()) {
            return
        }
        val date = SleepDateUtils.addSeconds(viewModel.selectedDate, pair.first)
        val offset = abs(SleepDateUtils.minutesBetween(list.first().date, date)) + 1
        val layoutManager = binding.minutesSlider.layoutManager as LinearLayoutManager?
        val position = offset + ((layoutManager?.findLastVisibleItemPosition() ?: 0) - (layoutManager?.findFirstVisibleItemPosition() ?: 0)) / 2 - 1
        updateSliderIndicator(date, false)
        if (minutesSliderAdapter.currentPosition != position) {
            binding.minutesSlider.layoutManager?.scrollToPosition(position)
        }
    }

    /**
     * A ViewPager2's only child is its internal RecyclerView, which is used to find the holder of
     * the current page. The hash registered through selectHolder is what onHorseshoeDrag compares
     * against, and the last argument tells the holder whether the built ruler is present.
     */
    private fun updateSliderIndicator(date: Date, animated: Boolean = true) {
        val pagerRecyclerView = binding.snooSleepViewPager[0] as RecyclerView
        val viewHolder = pagerRecyclerView.findViewHolderForAdapterPosition(binding.snooSleepViewPager.currentItem)
        if (viewHolder is SnooSleepOverviewSliderViewHolder) {
            viewHolder.updateIndicator(
                viewModel.selectedDate,
                date,
                animated,
                minutesSliderAdapter.items.size > 201
            )
            viewHolder.refresh()
            snooSleepSliderAdapter.selectHolder(viewHolder.hashCode())
        }
    }

    /**
     * Starts from the last and first day items. If no item matches the selected day, the index
     * ends on the last item. The forward scan stops at the first gap of more than one day and
     * takes the item before it as rangeFrom: with item days 10, 9, 8, 5, 4 and day 9 selected, it
     * stops at 5 and picks 8. The backward part does the same for rangeTo over items before the
     * selection.
     */
    private fun computeItemsRange(isInitial: Boolean): Pair<Date, Date> {
        var rangeFrom = snooSleepSliderAdapter.items.last().date
        var rangeTo = snooSleepSliderAdapter.items.first().date
        val minutesCount = minutesSliderAdapter.items.size
        var selectedIndex = -1
        if (minutesCount > 200 && !isInitial) {
            if (rangeStart != null && SleepDateUtils.isToday(rangeStart!!)) {
                rangeFrom = SleepDateUtils.addDays(minutesSliderAdapter.items.last().date, -1)
            }
        }
        for (item in snooSleepSliderAdapter.items) {
            selectedIndex++
            if (SleepDateUtils.daysBetween(viewModel.selectedDate, item.date) == 0) {
                break
            }
        }
        val itemsCount = snooSleepSliderAdapter.items.size
        for (i in selectedIndex until itemsCount) {
            val date = snooSleepSliderAdapter.items[i].date
            if (i > 0) {
                val previousDate = snooSleepSliderAdapter.items[i - 1].date
                if (abs(SleepDateUtils.daysBetween(date, previousDate)) > 1) {
                    rangeFrom = previousDate
                    break
                }
            }
        }
        for (i in 1 until selectedIndex) {
            val date = snooSleepSliderAdapter.items[i].date
            val previousDate = snooSleepSliderAdapter.items[i - 1].date
            if (abs(SleepDateUtils.daysBetween(date, previousDate)) > 1) {
                rangeTo = previousDate
                break
            }
        }
        return Pair(rangeFrom, rangeTo)
    }

    /**
     * An empty ruler uses the item range as an initial build. After setup, unless the window
     * started today, the window follows the direction of travel. When moving earlier than
     * rangeEnd, it runs from a day before the last minute to the first day item; otherwise it runs
     * from a day before the first minute to two days after the last day item.
     */
    private fun computeVisibleRange(isInitial: Boolean): Pair<Date, Date> {
        if (minutesSliderAdapter.items.size == 0) {
            return computeItemsRange(true)
        }
        val isStartToday = rangeStart != null && SleepDateUtils.isToday(rangeStart!!)
        if (!isStartToday && !isInitial) {
            if (rangeEnd != null && viewModel.selectedDate.before(rangeEnd)) {
                val start = SleepDateUtils.addDays(minutesSliderAdapter.items.last().date, -1)
                val end = snooSleepSliderAdapter.items.first().date
                return Pair(start, end)
            }
            val start = SleepDateUtils.addDays(minutesSliderAdapter.items.first().date, -1)
            val end = SleepDateUtils.addDays(snooSleepSliderAdapter.items.last().date, 2)
            return Pair(start, end)
        }
        return computeItemsRange(isInitial)
    }

    /**
     * Each call replaces the stored balloon, which is bound to the view lifecycle, and aligns it
     * above the tapped view.
     */
    private fun showTooltip(view: View, text: String) {
        tooltipBalloon =
            createBalloon(
                requireContext(),
                text,
                viewLifecycleOwner
            )
        tooltipBalloon?.let { balloon ->
            balloon.showAlignTop(view)
        }
    }

    /**
     * Each badge and the session-time title open a one-line tooltip with their own string.
     */
    private fun setTooltipClickListeners() {
        binding.settingsMotionLimiter.setOnClickListener {
            showTooltip(it, getString(R.string.tooltip_text_motion_limiter_badge))
        }

        binding.settingsCarRide.setOnClickListener {
            showTooltip(it, getString(R.string.tooltip_text_car_ride_mode_badge))
        }

        binding.settingsWeaning.setOnClickListener {
            showTooltip(it, getString(R.string.tooltip_text_weaning_badge))
        }

        binding.settingsHold.setOnClickListener {
            showTooltip(it, getString(R.string.zoom_tooltip_level_is_locked))
        }

        binding.sessionTimeTitle.setOnClickListener {
            showTooltip(it, getString(R.string.zoom_tooltip_session_time))
        }
    }

    /**
     * The daily tab counts as active only when the toolbar's current tag equals DAILY_TAG.
     */
    override fun isTabActive(): Boolean {
        return sharedViewModel.toolbarState.currentTag.value == DAILY_TAG
    }

    /**
     * Refresh reloads all data; load-more below asks the view model for further items.
     */
    override fun onRefresh() {
        viewModel.loadData()
    }

    override fun onCalendarClick() {
        Analytics.logEvent("snoo_logs_daily_calendar_tap")
        openCalendar()
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * Index 1 shows the U-shape layout in a Balloon whose width is bounded by ratios 0.4 and 1.
     * Any other index opens zoom mode, unless it is already open.
     */
    internal fun onDoubleTapHint(index: Int) {
        if (index == 1) {
            val arrowPosition = resources.dimensionFloat(R.dimen.general_tooltip_arrow_position)
            val tooltipTitlePosition = resources.dimensionInt(R.dimen.general_tooltip_padding)
            val tooltipSubTitlePosition = resources.dimensionInt(R.dimen.general_tooltip_padding)
            val tooltipPaddingHorizontal = resources.dimensionInt(R.dimen.daily_tooltip_padding_horizontal)

            val balloon = Balloon.Builder(
                requireContext()
            )
                .setWidth(Int.MIN_VALUE)
                .setMaxWidthRatio(1f)
                .setMinWidthRatio(0.4f)
                .setHeight(Int.MIN_VALUE)
                .setTextGravity(Gravity.CENTER)
                .setElevation(0)
                .setArrowPosition(arrowPosition)
                .setPaddingBottom(tooltipSubTitlePosition)
                .setPaddingHorizontal(tooltipPaddingHorizontal)
                .setPaddingTop(tooltipTitlePosition)
                .setBackgroundColorResource(R.color.gray_2)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(viewLifecycleOwner)
                .setLayout(R.layout.daily_snoo_log_u_shape_tooltip)
                .build()

            binding.root.showBalloon(balloon)

            Analytics.logEvent("snoo_logs_daily_tooltip_shown")
        } else {
            if (isZoomModeActive) {
                return
            }
            Analytics.logEvent("daily_overview_double_tap")
            openZoomMode()
        }
    }

    /**
     * Highlights the zoom tutorial view, with its screen rectangle extended by 15 px at the
     * bottom. Only completing this step marks the ruler tutorial as shown. Cancelling it, or the
     * timer step before it, lets the chain start again on the next zoom open.
     */
    private fun showZoomTutorial() {
        val rulerDrawnRect =
            binding.zoomTutorialView.screenRect()
        val biggerRegionRect = RectF(
            rulerDrawnRect.left,
            rulerDrawnRect.top,
            rulerDrawnRect.right,
            rulerDrawnRect.bottom + 15,
        )
        zoomTutorial =
            SpotlightTutorial.Builder(requireActivity())
                .addHighlightedView(
                    binding.zoomTutorialView,
                    biggerRegionRect,
                    cornerRadius = 20f
                )
                .setListener(
                    object : SpotlightTutorial.Listener {
                        override fun onComplete() {
                            viewModel.setRulerTutorialShown(true)
                        }

                        override fun onCancel() {
                        }
                    }
                )
                .build()

        zoomTutorial?.show(requireActivity())
        zoomTutorial?.showZoomStep(
            binding.zoomTutorialView,
            getStatusBarHeight(),
            binding.rightTimeline
        )
    }

    /**
     * The highlight is the timer view's rectangle moved up 100 px, inset by the start margin on
     * the left and by the timeline view's width on the right. Completing this step chains to the
     * zoom step.
     */
    private fun showTimerTutorial() {
        val timerTutorialSkip = 100f
        val rulerRegionRect =
            binding.timerShow.screenRect()
        val rulerRegionRectFinal = RectF(
            rulerRegionRect.left + resources.getDimensionPixelSize(R.dimen.zoom_tutorial_margin_start),
            rulerRegionRect.top - timerTutorialSkip,
            rulerRegionRect.right - binding.zoomTutorialTimelineView.width,
            rulerRegionRect.bottom - timerTutorialSkip,
        )
        timerTutorial =
            SpotlightTutorial.Builder(requireActivity())
                .addHighlightedArea(
                    binding.timerShow,
                    rulerRegionRectFinal,
                    50,
                    20f
                )
                .addAnchorView(binding.zoomTutorialTimelineView)
                .setListener(
                    object : SpotlightTutorial.Listener {
                        override fun onComplete() {
                            showZoomTutorial()
                        }

                        override fun onCancel() {
                        }
                    }
                )
                .build()

        timerTutorial?.show(requireActivity())
        timerTutorial?.showTimelineStep(binding.zoomTutorialTimelineView)
    }

    /**
     * The shown flag is saved right after display, so the double-tap tutorial appears once even if
     * it is dismissed early.
     */
    private fun maybeShowZoomTutorial() {
        if (viewModel.isDoubleTapTutorialShown.not()) {
            Analytics.logEvent("zoom_mode_tutorial_double_tap_appeared")
            showSnapTutorial()
            viewModel.setDoubleTapTutorialShown(true)
        }
    }

    private fun showRulerTutorial() {
        if (viewModel.isRulerTutorialShown.not()) {
            Analytics.logEvent("zoom_mode_tutorial_ruler_appeared")
            showTimerTutorial()
        }
    }

    /**
     * Enables zoom input on the main thread after one second.
     */
    private fun scheduleEnableInput() {
        Handler(Looper.getMainLooper()).postDelayed({
            isZoomInputEnabled = true
        }, 1000L)
    }

    private fun showSnapTutorial() {
        ruleTutorial = SpotlightTutorial.Builder(requireActivity()).build()
        ruleTutorial?.show(requireActivity())
        ruleTutorial?.showDoubleTapStep()
    }

    /**
     * Outside zoom mode, the callback disables itself and re-dispatches back, so the next handler
     * or the activity's default runs. In zoom mode, back closes zoom only once input is enabled;
     * otherwise it is consumed with no effect. Tutorials are dismissed in every case.
     */
    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isZoomModeActive) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                } else if (isRulerReady && isZoomInputEnabled) {
                    closeZoomMode()
                }
                ruleTutorial?.dismiss(false)
                timerTutorial?.dismiss(false)
                zoomTutorial?.dismiss(false)
            }
        })
    }

}
