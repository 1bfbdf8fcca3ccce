/*
 * Builds a ViewPager2 page for each position from the shared IntroItem, pairing the image and text
 * resource at the same index.
 */
package com.brileren.hbi.ui.intro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brileren.hbi.ui.intro.IntroSliderFragment
import com.brileren.hbi.ui.intro.model.IntroItem

class IntroSliderAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val introItem: IntroItem
) : FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return IntroSliderFragment.newInstance(
            introItem.arrayOfImages[position],
            introItem.arrayOfTexts[position]
        )
    }

    override fun getItemCount(): Int {
        // The page count comes from the image array alone, so the text array needs at least as
        // many entries for every page.
        return introItem.arrayOfImages.size
    }
}
