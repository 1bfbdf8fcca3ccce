/*
 * Feeds the journaling main screen's RecyclerView from a shared list of mixed rows: a header, a
 * daily overview, five shortcut tiles and a routines row. getItemViewType reads each row's
 * viewType, onCreateViewHolder inflates a layout and builds the matching holder for that number,
 * and onBindViewHolder then picks the bind call by the row's class, so an item's class and its
 * viewType must agree. Click callbacks, the image helper and the baby data pass from the
 * constructor into the holders that need them.
 */
package com.brileren.hbi.ui.journaling.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.RecyclerViewWithHeaderItem
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainBaseItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainDailyOverviewItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainHeaderItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutDiaperItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutFeedingItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutMeasurementsItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutPumpingItem
import com.brileren.hbi.ui.journaling.main.model.JournalingMainShortcutSleepingItem
import com.brileren.hbi.ui.journaling.main.model.JournalingRoutinesItem
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainDailyOverviewViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainHeaderViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainShortcutDiaperViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainShortcutFeedingViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainShortcutMeasurementsViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainShortcutPumpingViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingMainShortcutSleepingViewHolder
import com.brileren.hbi.ui.journaling.main.viewholder.JournalingRoutinesViewHolder
import com.brileren.hbi.ui.timeline.viewholder.TimelineDefaultViewHolder
import com.brileren.hbi.utils.ImageUtils
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

/**
 * The adapter keeps a reference to the caller's list rather than its own copy, so after changing
 * the list the caller must call the matching notify method, as updateDailyOverview does for its
 * one row.
 */
class JournalingMainAdapter(
    val context: Context,
    val items: ArrayList<RecyclerViewWithHeaderItem>,
    val imageUtils: ImageUtils,
    val commonDataBaby: CommonDataBaby,
    val onItemClick: (JournalingMainBaseItem) -> Unit,
    val onBabyPhotoClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TagInterface {
    /**
     * Every entry must be a JournalingMainBaseItem, or this cast throws ClassCastException when
     * RecyclerView asks for the position.
     */
    override fun getItemViewType(position: Int): Int {
        return (items[position] as JournalingMainBaseItem).viewType
    }

    /**
     * Swaps the overview data into the existing row object in place and then redraws only position
     * 0; it needs a non-empty list with a JournalingMainDailyOverviewItem at index 0, or the cast
     * throws.
     */
    fun updateDailyOverview(dailyOverviewItem: DailyOverviewItem) {
        (items[0] as JournalingMainDailyOverviewItem).dailyOverviewItem = dailyOverviewItem
        notifyItemChanged(0)
    }

    /**
     * Each holder cast holds only because onCreateViewHolder built the holder from the same item's
     * viewType; an item of none of these classes is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        // The header bind also gets the position, which the header holder uses to decide whether
        // to show the baby photo.
        if (item is JournalingMainHeaderItem) {
            (holder as JournalingMainHeaderViewHolder).bindItem(item, position)
        } else if (item is JournalingMainDailyOverviewItem) {
            (holder as JournalingMainDailyOverviewViewHolder).bindItem(item)
        } else if (item is JournalingMainShortcutSleepingItem) {
            (holder as JournalingMainShortcutSleepingViewHolder).bind(item)
        } else if (item is JournalingMainShortcutFeedingItem) {
            (holder as JournalingMainShortcutFeedingViewHolder).bindItem(item)
        } else if (item is JournalingMainShortcutDiaperItem) {
            (holder as JournalingMainShortcutDiaperViewHolder).bindItem(item)
        } else if (item is JournalingMainShortcutPumpingItem) {
            (holder as JournalingMainShortcutPumpingViewHolder).bind(item)
        } else if (item is JournalingMainShortcutMeasurementsItem) {
            (holder as JournalingMainShortcutMeasurementsViewHolder).bind(item)
        } else if (item is JournalingRoutinesItem) {
            (holder as JournalingRoutinesViewHolder).bind(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // View types: 1 header, 2 daily overview, 3 sleeping, 4 feeding, 5 diaper,
        // 6 pumping, 7 measurements, 8 routines
        return when (viewType) {
            1 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_main_header, parent, false
                    )
                JournalingMainHeaderViewHolder(view, imageUtils, commonDataBaby, onBabyPhotoClick)
            }

            2 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_main_daily_overview, parent, false
                    )
                JournalingMainDailyOverviewViewHolder(view, onItemClick)
            }

            // Types 3 to 7 share one shortcut layout, which provides the icon, title, detail and
            // value views that JournalingMainShortcutBaseViewHolder looks up; only the holder
            // class differs.
            3 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_default_shortcut, parent, false
                    )
                // The sleeping and feeding holders receive the adapter's own context, while
                // inflation here uses the parent's context.
                JournalingMainShortcutSleepingViewHolder(context, view, onItemClick)
            }

            4 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_default_shortcut, parent, false
                    )
                JournalingMainShortcutFeedingViewHolder(context, commonDataBaby, view, onItemClick)
            }

            5 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_default_shortcut, parent, false
                    )
                JournalingMainShortcutDiaperViewHolder(view, onItemClick)
            }

            6 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_default_shortcut, parent, false
                    )
                JournalingMainShortcutPumpingViewHolder(view, onItemClick)
            }

            7 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_default_shortcut, parent, false
                    )
                JournalingMainShortcutMeasurementsViewHolder(view, onItemClick)
            }

            8 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recyclerview_journaling_routines, parent, false
                    )
                JournalingRoutinesViewHolder(view, onItemClick)
            }

            else -> {
                // An unknown type is logged and given a plain timeline holder, because
                // onCreateViewHolder must return a holder for every type it is asked for.
                Logger.log(
                    TAG,
                    "Wrong viewType (${viewType}), we will not show this item in the list."
                )
                view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recyclerview_timeline_default, parent, false)
                TimelineDefaultViewHolder(view)
            }
        }
    }

    /**
     * The count follows the live list, so additions or removals appear only after the caller
     * notifies the adapter.
     */
    override fun getItemCount(): Int = items.size
}
