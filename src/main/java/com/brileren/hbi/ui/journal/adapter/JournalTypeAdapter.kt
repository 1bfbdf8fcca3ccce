/*
 * Backs a RecyclerView list of journal type cards. Each item reports its own view type number
 * through getJournalType. onCreateViewHolder turns that number into a matching holder over one
 * shared item_journal_type layout. onBindViewHolder then casts both the item and the holder back
 * to the matching subtype, so an item's type number and its class must agree. Every holder
 * receives the same onItemClick callback.
 */
package com.brileren.hbi.ui.journal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.journal.item.JournalDiaperItem
import com.brileren.hbi.ui.journal.item.JournalFeedingItem
import com.brileren.hbi.ui.journal.item.JournalMeasurementsItem
import com.brileren.hbi.ui.journal.item.JournalPumpingItem
import com.brileren.hbi.ui.journal.item.JournalSleepingItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.brileren.hbi.ui.journal.viewholder.JournalDiaperViewHolder
import com.brileren.hbi.ui.journal.viewholder.JournalFeedingViewHolder
import com.brileren.hbi.ui.journal.viewholder.JournalMeasurementsViewHolder
import com.brileren.hbi.ui.journal.viewholder.JournalPumpingViewHolder
import com.brileren.hbi.ui.journal.viewholder.JournalSleepingViewHolder
import com.brileren.hbi.ui.journal.viewholder.JournalTypeBaseViewHolder
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

class JournalTypeAdapter(
    val items:  List<JournalTypeBaseItem>,
    private val onItemClick: (JournalTypeBaseItem ) -> Unit,
    val context : Context

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),


        TagInterface {

    /**
     * These are the view type codes compared against getJournalType(). Code 0 marks an empty entry
     * and has no holder of its own.
     */
    companion object {

        private const val JOURNAL_EMPTY = 0
        private const val JOURNAL_SLEEPING = 1

        private const val JOURNAL_FEEDING = 2

        private const val JOURNAL_DIAPER = 3

        private const val JOURNAL_TYPE_PUMPING = 4

        private const val JOURNAL_MEASUREMENTS = 5

    }



    /**
     * The item subclass decides the number. RecyclerView passes the same value to
     * onCreateViewHolder as viewType, and onBindViewHolder reads it again here.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getJournalType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder type inflates the same layout. attachToRoot is false because RecyclerView
        // attaches the view itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_journal_type, parent, false)

      return when (viewType) {


        JOURNAL_SLEEPING -> JournalSleepingViewHolder(view, onItemClick)
        JOURNAL_FEEDING -> JournalFeedingViewHolder(view, onItemClick)
        JOURNAL_DIAPER -> JournalDiaperViewHolder(view, onItemClick)
        JOURNAL_TYPE_PUMPING -> JournalPumpingViewHolder(view, onItemClick)
        JOURNAL_MEASUREMENTS -> JournalMeasurementsViewHolder(view, onItemClick)

        else ->{
            // Any code outside 1..5, including JOURNAL_EMPTY (0), falls back to the base holder so
            // the row still gets a view.
            Logger.log(TAG, "Wrong Journal viewType (${viewType}), empty base journal type will be shown")
            JournalTypeBaseViewHolder(view, onItemClick)
        }
           }
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        // a timestamp of 0 means the journal type has no entry yet
        when (getItemViewType(position)) {
            // An empty item only produces an unreported log line, and its base holder is left
            // unbound. Codes above 5 match no branch at all, so they are not bound either.
            JOURNAL_EMPTY-> {
                Logger.log(TAG, "onBindViewHolder, INVALID JournalType", report = false)
            }
            JOURNAL_SLEEPING -> {
                // The cast succeeds only if a JournalSleepingItem returns 1 from getJournalType;
                // otherwise it throws ClassCastException. A timestamp of exactly 0L uses the
                // generic bind, and any other value, negative included, uses the sleeping-specific
                // binder.
                val sleepingItem = item as JournalSleepingItem
               if(sleepingItem.timestamp == 0L){
                   (holder as JournalSleepingViewHolder).bind(sleepingItem)
               }else {
                   (holder as JournalSleepingViewHolder).bindSleepingItem(sleepingItem)
               }
            }
            // This branch follows the same split as sleeping: bind for 0L, bindFeedingItem for
            // anything else. The item and holder casts need type 2.
            JOURNAL_FEEDING -> {
                val feedingItem = item as JournalFeedingItem
                if(feedingItem.timestamp == 0L){
                    (holder as JournalFeedingViewHolder).bind(feedingItem )
                }else {
                    (holder as JournalFeedingViewHolder).bindFeedingItem(feedingItem )
                }
            }
            JOURNAL_DIAPER -> {
                val diaperItem = item as JournalDiaperItem
                if(diaperItem.timestamp == 0L){
                    (holder as JournalDiaperViewHolder).bind(diaperItem  )
                }else {
                    (holder as JournalDiaperViewHolder).bindDiaperItem(diaperItem  )
                }
            }
            JOURNAL_TYPE_PUMPING -> {
                val pumpingItem = item as JournalPumpingItem
                if(pumpingItem.timestamp == 0L){
                    (holder as JournalPumpingViewHolder).bind(pumpingItem )
                }else {
                    (holder as JournalPumpingViewHolder).bindPumpingItem(pumpingItem )
                }
            }
            JOURNAL_MEASUREMENTS -> {
                val measurementsItem = item as JournalMeasurementsItem
                if(measurementsItem.timestamp == 0L){
                    (holder as JournalMeasurementsViewHolder).bind(measurementsItem )
                }else {
                    (holder as JournalMeasurementsViewHolder).bindMeasurementsItem(measurementsItem )
                }
            }
        }


    }


}
