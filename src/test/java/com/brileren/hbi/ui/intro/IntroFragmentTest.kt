/*
 * Starts the app the way the launcher does and checks the intro carousel: three slides, three page
 * dots, and that moving the pager also moves the selected dot and the text shown. Baby loading is
 * made to fail, so the boot never leaves the intro screen. The main looper is idled after setup
 * and again after the page change, so the pager and the TabLayout have settled before they are
 * read.
 */
package com.brileren.hbi.ui.intro

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.R
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.utils.AppPreferences
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroFragmentTest {

    @Test
    fun launcherShowsCarouselAndSwipeMovesPageAndDot() = BackendStandIn().use { server ->
        // Until the boot data loads, the intro shows: here it never loads.
        server.failing.add("/us/me/v10/babies")
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is taken from the package's launch intent rather than named in the
        // test, so it follows whatever the manifest declares.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager2>(R.id.slide_pager)
        val dots = activity.findViewById<TabLayout>(R.id.page_indicator)
        // The slide count and the dot count must match.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, dots.tabCount)
        assertEquals(0, dots.selectedTabPosition)
        assertEquals(app.getString(R.string.intro_slider_text1), pageText(activity))

        // Setting currentItem stands in for the swipe; the dot is expected to follow it.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dots.selectedTabPosition)
        assertEquals(app.getString(R.string.intro_slider_text2), pageText(activity))
    }

    /**
     * A ViewPager2's first child is its internal RecyclerView, so the current page's view holder
     * is looked up there to read slider_text.
     */
    private fun pageText(activity: Activity): String {
        val pager = activity.findViewById<ViewPager2>(R.id.slide_pager)
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return page.findViewById<TextView>(R.id.slider_text).text.toString()
    }
}
