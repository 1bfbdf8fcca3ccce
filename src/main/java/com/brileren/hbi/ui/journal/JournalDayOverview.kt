/*
 * Shows one day's summary in three sections, for sleep, feeding and diapers, inside a
 * RelativeLayout built from a data-binding layout. The init block reads the XML attributes first,
 * because the resulting titleVisible flag decides the padding, the visible labels and which views
 * get click handlers. The bind methods take DailyOverviewItem or DailyDataItem values, add them up
 * per section and pass the totals to updateSleepSection, updateFeedingValues or
 * updateDiaperCounts, which write the text views. A count of zero, or a fraction between zero and
 * one, is shown as "--". Click callbacks are kept in nullable fields and read only when a click
 * happens, and the filter toggle saves the session list's visibility through Preferences.
 */
package com.brileren.hbi.ui.journal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.brileren.hbi.databinding.JournalOverviewLayoutBinding
import com.brileren.hbi.datastore.model.DsSettingsUnitFormatter
import com.brileren.hbi.snoo.ui.logs.model.DailyDataItem
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.ScreenUtils
import com.hbi.core.Preferences
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

/**
 * attrs is non-null, so the view must be built with an AttributeSet, such as layout inflation
 * supplies, and every styling choice is read from it in setupAttributes.
 */
class JournalDayOverview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs), TagInterface {

    /**
     * Assigned first thing in init, so every other method can use it once construction is done.
     */
    private lateinit var binding: JournalOverviewLayoutBinding

    /**
     * Picks one of two modes. When true, only the summary container is clickable, padding is
     * applied, and bindDailyOverviewItem goes through bindOverviewItem. When false, each section
     * and the filter label get their own click handlers.
     */
    private var titleVisible = true
    /**
     * Controls only whether totalLabel, the filter toggle, is shown; its click handler depends on
     * titleVisible instead.
     */
    private var filtersVisible = true
    /**
     * The four callback fields are read inside the click lambdas when a click happens, so a setter
     * called after init still takes effect, and null makes the click do nothing.
     */
    private var sleepingSessionClickListener: (() -> Unit)? = null

    private var feedingSessionClickListener: (() -> Unit)? = null
    private var diaperSessionClickListener: (() -> Unit)? = null
    private var rootViewClickListener: (() -> Unit)? = null

    /**
     * These three flags are read only by updateHorizontalLines to choose which dividers to show.
     */
    private var sleepVisible: Boolean = false
    private var feedingVisible: Boolean = false
    private var diaperVisible: Boolean = false

    init {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the binding refers to them.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.journal_overview_layout,
            this,
            true,
        )

        // setupAttributes replaces both values with the XML attributes, where showTitle defaults
        // to true and showFilters defaults to false.
        titleVisible = true
        filtersVisible = true

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // This must run before the lines below it, because padding, label visibility and click
        // wiring all depend on the flags it sets.
        setupAttributes(attrs)
        if (titleVisible) applyPadding()

        updateTitleVisibility()
        updateFiltersVisibility()

        bindClickListeners()
    }

    /**
     * Wiring happens once, from init, based on titleVisible at that moment; in title mode the
     * section and filter handlers are never attached.
     */
    private fun bindClickListeners() {
        if (titleVisible) {
            setupRootClickListener()
        } else {
            setupSleepClickListener()
            setupFeedingClickListener()
            setupDiaperClickListener()
            setupFiltersClickListener()
        }
    }

    /**
     * Reads the styleable attributes with no default style, sets the two mode flags, and sets
     * section visibility and the card color straight on the binding.
     */
    private fun setupAttributes(attrs: AttributeSet) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.JournalDayOverview,
                0,
                0,
            )

        // A missing attribute falls back to the default given in each getBoolean call.
        titleVisible = typedArray.getBoolean(R.styleable.JournalDayOverview_showTitle, true)
        filtersVisible = typedArray.getBoolean(R.styleable.JournalDayOverview_showFilters, false)

        val isSleepSessionVisible = typedArray.getBoolean(R.styleable.JournalDayOverview_showSleepSession, true)
        val isFeedingSessionVisible = typedArray.getBoolean(R.styleable.JournalDayOverview_showFeedingSession, true)
        val isDiaperSessionVisible = typedArray.getBoolean(R.styleable.JournalDayOverview_showDiaperSession, true)

        val color =
            typedArray.getColor(
                R.styleable.JournalDayOverview_cardColor,
                ContextCompat.getColor(context, R.color.card_background_color),
            )

        // Apply visibility and styles.
        binding.sleepSessionBinding.root.isVisible = isSleepSessionVisible
        // divider1 is shown if either section below it is shown. For example, with
        // showFeedingSession false and showDiaperSession true, divider1 is shown and divider2 is
        // also shown.
        binding.divider1.isVisible = isFeedingSessionVisible || isDiaperSessionVisible
        binding.feedSessionBinding.root.isVisible = isFeedingSessionVisible
        binding.divider2.isVisible = isDiaperSessionVisible
        binding.diaperSessionBinding.root.isVisible = isDiaperSessionVisible
        // The default is the card_background_color resource when the cardColor attribute is not
        // set.
        binding.summaryContainer.setBackgroundColor(color)
    }

    fun setViewVisibility(
        view: View,
        visibility: Int,
    ) {
        view.visibility = visibility
    }

    fun setTextValue(
        view: TextView,
        text: String,
    ) {
        view.text = text
    }

    /**
     * stringResId must be a format string that takes one integer. For example, a count of 3 is
     * passed to String.format with that string, while a count of 0 gives EMPTY_LABEL_VALUE.
     * Negative counts are formatted like any other count.
     */
    fun setFormattedCount(
        view: TextView,
        count: Int,
        stringResId: Int,
    ) {
        // Only zero is replaced; the callers turn fractional doubles into this Int before the
        // check.
        if (count != 0) {
            view.text = String.format(resources.getString(stringResId), count)
        } else {
            view.text = EMPTY_LABEL_VALUE
        }
    }

    /** Clears all sleep session values. */
    fun clearSleepValues() {
        // Uses the default_session_value string resource, not the DEFAULT_SESSION_VALUE constant,
        // for all four sleep fields.
        setTextValue(
            binding.sleepSessionBinding.durationText,
            resources.getString(R.string.default_session_value),
        )
        setTextValue(
            binding.sleepSessionBinding.timeText,
            resources.getString(R.string.default_session_value),
        )
        setTextValue(
            binding.sleepSessionBinding.startText,
            resources.getString(R.string.default_session_value),
        )
        setTextValue(
            binding.sleepSessionBinding.endText,
            resources.getString(R.string.default_session_value),
        )
    }

    /**
     * Updates the sleep section with the provided values.
     *
     * @param totalSleepSec Total sleep time in seconds.
     * @param longestSleepSec Longest sleep time in seconds.
     * @param daySleepCount Number of day sleep sessions.
     * @param nightSleepCount Number of night sleep sessions.
     */
    fun updateSleepSection(
        totalSleepSec: Long,
        longestSleepSec: Long,
        daySleepCount: Double,
        nightSleepCount: Double,
    ) {
        // Set total and longest sleep as formatted durations.
        setTextValue(
            binding.sleepSessionBinding.durationText,
            DateUtils.formatDuration(totalSleepSec, M_IN_ENG, true),
        )
        // Both durations use the same DateUtils.formatDuration arguments, so the sleep total and
        // the longest sleep are formatted the same way.
        setTextValue(
            binding.sleepSessionBinding.timeText,
            DateUtils.formatDuration(longestSleepSec, M_IN_ENG, true),
        )

        // Handle day sleep count.
        if (daySleepCount > 0 && daySleepCount < 1) {
            // Counts strictly between 0 and 1 show the placeholder directly. Otherwise toInt
            // truncates the value, so 2.7 is shown as 2, and 0 becomes "--" inside
            // setFormattedCount.
            binding.sleepSessionBinding.startText.text = DEFAULT_SESSION_VALUE
        } else {
            setFormattedCount(
                binding.sleepSessionBinding.startText,
                daySleepCount.toInt(),
                R.string.snoo_sessions,
            )
        }

        // Handle night sleep count.
        if (nightSleepCount > 0 && nightSleepCount < 1) {
            binding.sleepSessionBinding.endText.text = DEFAULT_SESSION_VALUE
        } else {
            setFormattedCount(
                binding.sleepSessionBinding.endText,
                nightSleepCount.toInt(),
                R.string.snoo_sessions,
            )
        }
    }

    /** Updates the feeding values based on the provided quantities. */
    fun updateFeedingValues(
        totalBreastFeedingDuration: Long,
        totalBottleFeeding: Float,
        totalSolidFeeding: Float,
        totalFeedingSessions: Double,
        dsSettingsUnit: DsSettingsUnitFormatter,
    ) {
        // Handle breastfeeding duration.
        if (totalBreastFeedingDuration in 0..1) {
            // A duration of exactly 0 or 1 second shows the placeholder. Any other value,
            // including a negative one, is formatted with formatDuration.
            binding.feedSessionBinding.timeText.text = DEFAULT_SESSION_VALUE
        } else {
            setTextValue(
                binding.feedSessionBinding.timeText,
                DateUtils.formatDuration(totalBreastFeedingDuration, M_IN_ENG, true),
            )
        }

        // The detail line combines bottle and solid amounts through formatFeedingText, using the
        // same unit formatter the callers used to read the item amounts.
        binding.feedSessionBinding.detailText.text =
            formatFeedingText(totalBottleFeeding, totalSolidFeeding, dsSettingsUnit)

        // Handle number of feeding sessions.
        if (totalFeedingSessions > 0 && totalFeedingSessions < 1) {
            // Same fraction rule as the sleep counts, but it uses the snoo_session string instead
            // of snoo_sessions.
            binding.feedSessionBinding.statusText.text = DEFAULT_SESSION_VALUE
        } else {
            setFormattedCount(
                binding.feedSessionBinding.statusText,
                totalFeedingSessions.toInt(),
                R.string.snoo_session,
            )
        }
    }

    /** Formats the feeding text based on the provided quantities. */
    fun formatFeedingText(
        totalBottleFeeding: Float,
        totalSolidFeeding: Float,
        dsSettingsUnit: DsSettingsUnitFormatter,
    ): String =
        if (hasBottleAndSolid(totalBottleFeeding, totalSolidFeeding)) {
            // Only reached when both amounts are above zero.
            buildFeedingAmountText(dsSettingsUnit, totalBottleFeeding, totalSolidFeeding)
        } else {
            // If only the bottle amount is positive, only it is shown.
            if (totalBottleFeeding > MIN_FEEDING_VALUE) {
                dsSettingsUnit.formatBottleAmount(totalBottleFeeding)
            } else {
                // This also covers both amounts being zero or below, so the solid formatter's
                // output for that value is shown rather than a placeholder.
                dsSettingsUnit.formatSolidAmount(totalSolidFeeding)
            }
        }

    /** Checks if total bottle feeding and solid feeding are greater than zero. */
    fun hasBottleAndSolid(
        totalBottleFeeding: Float,
        totalSolidFeeding: Float,
    ): Boolean =
        totalBottleFeeding > MIN_FEEDING_VALUE &&
            totalSolidFeeding > MIN_FEEDING_VALUE

    /** Builds the text to display for combined feeding amounts. */
    fun buildFeedingAmountText(
        dsSettingsUnit: DsSettingsUnitFormatter,
        totalBottleFeeding: Float,
        totalSolidFeeding: Float,
    ): String {
        // Callers call this only after hasBottleAndSolid returns true, so both amounts are above
        // zero here.
        val separator = resources.getString(R.string.diaper_and_separator)

        // An amount from 0 up to and including 1 gives an empty part. For example, bottle 0.5 and
        // solid 3 give a string that starts with a space, then the separator, then the formatted
        // solid amount.
        val bottle =
            if (totalBottleFeeding in MIN_FEEDING_VALUE..1f) {
                ""
            } else {
                dsSettingsUnit.formatBottleAmount(totalBottleFeeding)
            }

        val solid = if (totalSolidFeeding in MIN_FEEDING_VALUE..1f) {
            ""
        } else {
            dsSettingsUnit.formatSolidAmount(totalSolidFeeding)
        }

        // The spaces around the separator are always added, even when one part is empty.
        return "$bottle $separator $solid"
    }

    /** Updates the diaper session values based on the provided quantities. */
    fun updateDiaperCounts(
        totalDiaperChanges: Double,
        diaperPooCount: Double,
        diaperPeeCount: Double,
    ) {
        // Handle total diaper changes.
        if (totalDiaperChanges > 0 && totalDiaperChanges < 1) {
            // All three diaper labels follow the fraction rule and all use the diaper_changes
            // format string; a total of 0 becomes "--" in setFormattedCount.
            binding.diaperSessionBinding.valueLabel.text =
                DEFAULT_SESSION_VALUE
        } else {
            setFormattedCount(
                binding.diaperSessionBinding.valueLabel,
                totalDiaperChanges.toInt(),
                R.string.diaper_changes,
            )
        }

        // Handle poo diaper changes.
        if (diaperPooCount > 0 && diaperPooCount < 1) {
            binding.diaperSessionBinding.middleLabel.text =
                DEFAULT_SESSION_VALUE
        } else {
            setFormattedCount(
                binding.diaperSessionBinding.middleLabel,
                diaperPooCount.toInt(),
                R.string.diaper_changes,
            )
        }

        // Handle pee diaper changes.
        if (diaperPeeCount > 0 && diaperPeeCount < 1) {
            binding.diaperSessionBinding.detailLabel.text =
                DEFAULT_SESSION_VALUE
        } else {
            setFormattedCount(
                binding.diaperSessionBinding.detailLabel,
                diaperPeeCount.toInt(),
                R.string.diaper_changes,
            )
        }
    }

    /** Sets default values for diaper session when there are no diaper changes. */
    fun setDiaperValuesEmpty() {
        // Called by bindDiaperItems when the total truncates to zero; the poo and pee counts are
        // not shown in that case.
        setTextValue(
            binding.diaperSessionBinding.valueLabel,
            resources.getString(R.string.default_session_value),
        )
        setTextValue(
            binding.diaperSessionBinding.middleLabel,
            resources.getString(R.string.default_session_value),
        )
        setTextValue(
            binding.diaperSessionBinding.detailLabel,
            resources.getString(R.string.default_session_value),
        )
    }

    /** Sets up click listener for the filters toggle. */
    fun setupFiltersClickListener() {
        // Each click flips sessionList, then sets divider3, the saved preference and the label
        // text from sessionList's new state, so sessionList must be flipped first.
        binding.totalLabel.setOnClickListener { view ->
            view.apply {
                binding.sessionList.visibility =
                    if (binding.sessionList.visibility == VISIBLE) View.GONE else View.VISIBLE
                // divider3 is the opposite of the list: it is shown while the list is hidden and
                // hidden while the list is shown.
                binding.divider3.visibility =
                    if (binding.sessionList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // Saves the new state so the next view set up with this handler starts the same
                // way.
                Preferences.setSessionListVisible(binding.sessionList.visibility == View.VISIBLE)
                binding.totalLabel.text =
                    if (binding.sessionList.visibility == View.VISIBLE) {
                        ContextCompat.getString(binding.totalLabel.context, R.string.hide_filter)
                    } else {
                        ContextCompat.getString(binding.totalLabel.context, R.string.filter)
                    }
            }
        }

        // Ensure initial state of sessionList visibility.
        if (!Preferences.isSessionListVisible()) {
            // Only the hidden case is forced; when the saved state is visible, the layout's own
            // initial visibility and label text are kept.
            binding.sessionList.visibility = View.GONE
            binding.divider3.visibility = View.VISIBLE
            binding.totalLabel.text =
                ContextCompat.getString(binding.totalLabel.context, R.string.filter)
        }
    }

    /** Updates the visibility of the title label. */
    fun updateTitleVisibility() {
        // titleVisible is set only during construction, so calling this later gives the same
        // result.
        if (titleVisible) {
            setViewVisibility(binding.dateLabel, View.VISIBLE)
        } else {
            setViewVisibility(binding.dateLabel, View.GONE)
        }
    }

    /** Updates the visibility of the filters label. */
    fun updateFiltersVisibility() {
        if (filtersVisible) {
            setViewVisibility(binding.totalLabel, View.VISIBLE)
        } else {
            setViewVisibility(binding.totalLabel, View.GONE)
        }
    }

    /** Sets up click listener for the sleep session section. */
    fun setupSleepClickListener() {
        // Calls the stored callback at click time, so it can be replaced through
        // setSleepingSessionClickListener at any point.
        binding.sleepSessionBinding.contentLayout.setOnClickListener {
            sleepingSessionClickListener?.invoke()
        }
    }

    /** Sets up click listener for the feeding session section. */
    fun setupFeedingClickListener() {
        binding.feedSessionBinding.contentLayout.setOnClickListener {
            feedingSessionClickListener?.invoke()
        }
    }

    /** Sets up click listener for the diaper session section. */
    fun setupDiaperClickListener() {
        // Unlike the sleep and feeding sections, the diaper handler is attached to startContainer,
        // not to contentLayout.
        binding.diaperSessionBinding.startContainer.setOnClickListener {
            diaperSessionClickListener?.invoke()
        }
    }

    /** Sets up click listener for the main summary container. */
    fun setupRootClickListener() {
        // Logs each click before calling the stored root callback, if one is set.
        binding.summaryContainer.setOnClickListener {
            Logger.d(TAG, "onRootViewClickListener clicked", null, false)
            rootViewClickListener?.invoke()
        }
    }

    /** Applies padding to the title and session list. */
    fun applyPadding() {
        // setPadding takes pixels, so only the values wrapped in dpToPx are scaled by screen
        // density; the others are passed as they are.
        binding.dateLabel.setPadding(
            dpToPx(resources.getInteger(R.integer.padding_vertical)),
            dpToPx(resources.getInteger(R.integer.padding_vertical)),
            resources.getInteger(R.integer.padding_top_default),
            resources.getInteger(R.integer.padding_top_default),
        )

        binding.sessionList.setPadding(
            dpToPx(resources.getInteger(R.integer.padding_start_end)),
            dpToPx(resources.getInteger(R.integer.padding_top_section)),
            dpToPx(resources.getInteger(R.integer.padding_start_end)),
            resources.getInteger(R.integer.padding_horizontal),
        )
    }

    /** Converts dp to pixels. */
    fun dpToPx(dp: Int): Int = ScreenUtils.convertDpToPixel(context, dp).toInt()

    /** Binds daily overview items to the UI. */
    fun bindDailyOverviewItems(dailyOverviewItems: List<DailyOverviewItem>) {
        // Each section adds up values from the whole list. An empty list gives zero totals, so the
        // counts show "--", while the durations and the solid amount go through their formatters
        // with zero. The dividers are not updated here.
        updateSleepFromOverviews(*dailyOverviewItems.toTypedArray())
        updateFeedingFromOverviews(*dailyOverviewItems.toTypedArray())
        updateDiaperFromOverviews(*dailyOverviewItems.toTypedArray())
    }

    fun bindSessionVisibility(sessionVisibilityStateData: SessionVisibilityStateData, lifecycleOwner: LifecycleOwner) {
        // The layout's binding expressions read this state object.
        binding.sessionVisibilityState = sessionVisibilityStateData
        // Setting the lifecycle owner lets the binding observe LiveData values in the state and
        // refresh the views while the owner is active.
        binding.lifecycleOwner = lifecycleOwner
    }

    /** Binds a single daily overview item to the UI. */
    fun bindDailyOverviewItem(dailyOverviewItem: DailyOverviewItem) {
        // Title mode also updates the dividers and hides the empty state through bindOverviewItem;
        // the other mode only updates the three sections.
        if (titleVisible) {
            bindOverviewItem(dailyOverviewItem)
        } else {
            updateSleepFromOverviews(dailyOverviewItem)
            updateFeedingFromOverviews(dailyOverviewItem)
            updateDiaperFromOverviews(dailyOverviewItem)
        }
    }

    /** Binds a daily data item to the UI. */
    fun bindDailyDataItem(dailyDataItem: DailyDataItem) {
        // Each section handles an empty item its own way: sleep is cleared, diapers are reset when
        // the total is zero, and feeding always goes through updateFeedingValues.
        updateSleepFromItem(dailyDataItem)
        updateFeedingFromItems(dailyDataItem)
        bindDiaperItems(dailyDataItem)
    }

    /** Updates the sleep section from the provided daily overview items. */
    fun updateSleepFromOverviews(vararg overviewItems: DailyOverviewItem) {
        // Totals and counts are added up across items, but the longest sleep is the largest value.
        // For example, items with longest sleeps of 1800 and 3600 seconds give 3600.
        val totalSleepSec: Long = overviewItems.sumOf { it.totalSleepSec() }
        // Longest sleep is the maximum across items, or zero when there are no items.
        val longestSleepSec: Long = overviewItems.maxOfOrNull { it.longestSleepSec() } ?: 0L
        // Counts become Double so the section methods can apply the rule for values between 0 and
        // 1.
        val daySleepCount: Double = overviewItems.sumOf { it.daySleepCount().toDouble() }
        val nightSleepCount: Double = overviewItems.sumOf { it.nightSleepCount().toDouble() }

        updateSleepSection(totalSleepSec, longestSleepSec, daySleepCount, nightSleepCount)
    }

    /** Updates the feeding values from the provided daily overview items. */
    fun updateFeedingFromOverviews(vararg overviewItems: DailyOverviewItem) {
        // The unit formatter is read once and passed to each item and to the final formatting, so
        // the summed amounts and their display use the same unit.
        val dsSettingsUnit = AppPreferences.settingsUnitFormatter()
        val totalBreastFeedingDuration: Long = overviewItems.sumOf { it.breastFeedingDurationSec() }
        // fold starts at 0f, so no items gives a bottle total of 0.
        val totalBottleFeeding: Float =
            overviewItems.fold(0f) { total, item -> total + item.bottleFeeding(dsSettingsUnit) }
        val totalSolidFeeding: Float =
            overviewItems.fold(0f) { total, item -> total + item.solidFeeding(dsSettingsUnit) }
        val totalFeedingSessions: Double = overviewItems.sumOf { it.feedingSessionsCount().toDouble() }

        updateFeedingValues(
            totalBreastFeedingDuration,
            totalBottleFeeding,
            totalSolidFeeding,
            totalFeedingSessions,
            dsSettingsUnit,
        )
    }

    /** Updates the diaper section from the provided daily overview items. */
    fun updateDiaperFromOverviews(vararg overviewItems: DailyOverviewItem) {
        val totalDiaperChanges: Double = overviewItems.sumOf { it.diaperChangesCount().toDouble() }
        val diaperPooCount: Double = overviewItems.sumOf { it.pooDiaperCount().toDouble() }
        val diaperPeeCount: Double = overviewItems.sumOf { it.peeDiaperCount().toDouble() }

        updateDiaperCounts(totalDiaperChanges, diaperPooCount, diaperPeeCount)
    }

    /** Updates the sleep section from the provided daily data item. */
    fun updateSleepFromItem(snooSleepItem: DailyDataItem) {
        // When there is no sleep data, placeholders are written instead of zero durations.
        if (snooSleepItem.hasNoSleepData()) {
            clearSleepValues()
            return
        } else {
            updateSleepSection(
                snooSleepItem.totalSleepSec(),
                snooSleepItem.longestSleepSec(),
                snooSleepItem.daySleepCount().toDouble(),
                snooSleepItem.nightSleepCount().toDouble(),
            )
        }
    }

    /** Updates the feeding values from the provided daily data items. */
    fun updateFeedingFromItems(vararg dailyDataItems: DailyDataItem) {
        // bindDailyDataItem passes a single item, so these sums just pass through that item's
        // values.
        val dsSettingsUnit = AppPreferences.settingsUnitFormatter()
        val totalBreastFeedingDuration: Long = dailyDataItems.sumOf { it.breastFeedingDurationSec() }
        val totalBottleFeeding: Float =
            dailyDataItems.fold(0f) { total, item -> total + item.bottleFeeding(dsSettingsUnit) }
        val totalSolidFeeding: Float =
            dailyDataItems.fold(0f) { total, item -> total + item.solidFeeding(dsSettingsUnit) }
        val totalFeedingSessions: Double = dailyDataItems.sumOf { it.feedingSessionsCount().toDouble() }

        updateFeedingValues(
            totalBreastFeedingDuration,
            totalBottleFeeding,
            totalSolidFeeding,
            totalFeedingSessions,
            dsSettingsUnit,
        )
    }

    /** Binds the UI to the provided daily overview item. */
    fun bindOverviewItem(dailyOverviewItem: DailyOverviewItem) {
        updateHorizontalLines()
        updateSleepFromOverviews(dailyOverviewItem)
        updateFeedingFromOverviews(dailyOverviewItem)
        updateDiaperFromOverviews(dailyOverviewItem)
    }

    /** Updates the diaper section from the provided daily data items. */
    fun bindDiaperItems(vararg dailyDataItems: DailyDataItem) {
        // The whole diaper section depends on the total: any total below 1, such as 0.4, truncates
        // to 0, and all three labels then show the default value.
        val totalDiaperChanges: Double = dailyDataItems.map { it.diaperChangesCount() }.sum()
        val diaperPooCount: Double = dailyDataItems.map { it.pooDiaperCount() }.sum()
        val diaperPeeCount: Double = dailyDataItems.map { it.peeDiaperCount() }.sum()

        if (totalDiaperChanges.toInt() == NO_DIAPER_CHANGED_COUNT) {
            setDiaperValuesEmpty()
        } else {
            updateDiaperCounts(totalDiaperChanges, diaperPooCount, diaperPeeCount)
        }
    }

    /** Hides the empty state and shows the separators between the visible session sections. */
    fun updateHorizontalLines() {
        // Hides the empty-state view before choosing which dividers to show.
        setViewVisibility(binding.emptyStateBinding.root, View.GONE)

        // divider1 sits after the sleep section and divider2 before the diaper section; both are
        // shown only when all three sections are visible.
        if (sleepVisible && feedingVisible && diaperVisible) {
            binding.divider1.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
        } else if (!feedingVisible && !diaperVisible || !sleepVisible && !diaperVisible || !sleepVisible && !feedingVisible) {
            binding.divider1.visibility = View.GONE
            binding.divider2.visibility = View.GONE
        } else if (!sleepVisible && feedingVisible && diaperVisible) {
            // When sleep is hidden but feeding and diapers are visible, only the divider between
            // feeding and diapers is shown.
            binding.divider1.visibility = View.GONE
            binding.divider2.visibility = View.VISIBLE
        } else {
            // The remaining cases have sleep visible with exactly one of feeding or diapers, so
            // only divider1 is shown.
            binding.divider1.visibility = View.VISIBLE
            binding.divider2.visibility = View.GONE
        }
    }

    /**
     * The four setters only store the callback; attaching it to a view happened once in init
     * through bindClickListeners.
     */
    fun setSleepingSessionClickListener(clickListener: (() -> Unit)?) {
        sleepingSessionClickListener = clickListener
    }

    fun setFeedingSessionClickListener(clickListener: (() -> Unit)?) {
        feedingSessionClickListener = clickListener
    }

    fun setRootViewClickListener(clickListener: (() -> Unit)?) {
        rootViewClickListener = clickListener
    }

    fun setDiaperSessionClickListener(clickListener: (() -> Unit)?) {
        diaperSessionClickListener = clickListener
    }

    companion object {
        /**
         * Public, and it has the same text as the private DEFAULT_SESSION_VALUE below.
         */
        const val EMPTY_LABEL_VALUE = "--"
        private const val DEFAULT_SESSION_VALUE = "--"
        /**
         * Passed unchanged as the second argument to every DateUtils.formatDuration call here.
         */
        private const val M_IN_ENG = "m"
        /**
         * Amounts must be strictly greater than this value to count as present in
         * hasBottleAndSolid and formatFeedingText.
         */
        private const val MIN_FEEDING_VALUE = 0f
        private const val NO_DIAPER_CHANGED_COUNT = 0
    }
}
