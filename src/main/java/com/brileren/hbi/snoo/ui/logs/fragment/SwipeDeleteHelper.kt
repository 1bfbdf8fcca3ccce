/*
 * Adds a single delete button under swiped rows of the summary list, with its icon and color taken
 * from resources. A click on it goes to a SwipeDeleteListener bound to the owning fragment.
 * SwipeHelper calls instantiateUnderlayButton for each view holder.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.utils.SwipeHelper

    class SwipeDeleteHelper(
        private val fragment: SnooSleepSummaryFragment,
        context: Context,
        view: RecyclerView
    ) : SwipeHelper(context, view) {

        override fun instantiateUnderlayButton(
            viewHolder: RecyclerView.ViewHolder,
            underlayButtons: ArrayList<UnderlayButton>
        ) {
            // A new listener is created on each call, and every one holds the same fragment.
            val deleteButton = UnderlayButton(
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_delete_session),
                ContextCompat.getColor(fragment.requireContext(), R.color.summary_delete_session),
                SwipeDeleteListener(fragment)
            )

            underlayButtons.add(deleteButton)
        }
    }
