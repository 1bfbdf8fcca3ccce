/*
 * Binds TunePickerAdapter rows by hand, creating one view holder per tune under a bare FrameLayout
 * and binding it to that index. It then checks each row's title, its badge visibility and the tune
 * handed to the tap callback.
 */
package com.brileren.hbi.retrocloud.ui.tunepicker

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brileren.hbi.R
import com.brileren.hbi.retrocloud.ui.tunepicker.adapter.TunePickerAdapter
import com.brileren.hbi.retrocloud.ui.tunepicker.data.TuneData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tune picker's rows: title, chosen badge, and the tapped tune handed back. */
@RunWith(RobolectricTestRunner::class)
class TunePickerAdapterTest {
    @Test
    fun rowsShowTheirTuneAndReportTheTappedOne() {
        // Both tunes use the same image and differ only in the third argument: false must give an
        // INVISIBLE badge, true a VISIBLE one.
        val tunes = listOf(TuneData(R.string.gen_ok, R.drawable.image_placeholder, false), TuneData(R.string.gen_skip, R.drawable.image_placeholder, true))
        val tapped = mutableListOf<TuneData>()
        val adapter = TunePickerAdapter(tunes) { tapped += it }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val rows = tunes.indices.map { i -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) }.itemView }

        assertEquals(listOf("OK", "Skip"), rows.map { it.findViewById<TextView>(R.id.tune_title).text.toString() })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tune_badge).visibility })
        // Clicking the second row must hand back exactly tunes[1], once.
        rows[1].performClick()
        assertEquals(listOf(tunes[1]), tapped)
    }
}
