/*
 * Binds one baby card: a title from BabyInfoUtils, an optional caption row with an icon, and a
 * swipeable image slider with a tab indicator. All views are looked up once when the holder is
 * built. Each call to bind creates a new slider adapter and a new tab mediator.
 */
package com.brileren.hbi.ui.timeline.viewholder.babyinfo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brileren.hbi.R
import com.brileren.hbi.ui.timeline.adapter.TimelineBabyInfoImageSliderAdapter
import com.brileren.hbi.ui.timeline.item.TimelineBabyInfoItem
import com.brileren.hbi.utils.BabyInfoUtils

// single baby card in timeline
class TimelineBabyInfoViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val viewPager: ViewPager2 = itemView.findViewById(R.id.baby_info_img_viewpager)
    val tabLayout: TabLayout = itemView.findViewById(R.id.baby_info_tablayout)
    val titleView: TextView = itemView.findViewById(R.id.baby_info_title)
    val subtitleView: TextView = itemView.findViewById(R.id.baby_info_subtitle)
    val iconView: ImageView = itemView.findViewById(R.id.baby_info_icon)
    val container: LinearLayout = itemView.findViewById(R.id.baby_info_container)

    fun bind(babyInfoItem: TimelineBabyInfoItem) {
        titleView.text = BabyInfoUtils.getTitleText(itemView.context, babyInfoItem)

        // Without a caption the whole container is hidden. Setting visibility in both branches
        // keeps recycled holders correct.
        if (babyInfoItem.hasCaption()) {
            container.visibility = View.VISIBLE
            subtitleView.text = babyInfoItem.caption
            // The icon depends only on whether the birth date is past: a past date picks the
            // first-smile drawable, and any other case picks the other one.
            if (babyInfoItem.isBirthDatePast()) {
                iconView.setImageDrawable(AppCompatResources.getDrawable(
                    iconView.context,
                    R.drawable.baby_first_smile
                ))
            } else {
                iconView.setImageDrawable(AppCompatResources.getDrawable(
                    iconView.context,
                    R.drawable.baby_fart
                ))
            }
        }
        else {
            container.visibility = View.GONE
        }

        // The slider shows the item's pictures (the baby's).
        val urls = babyInfoItem.imageIds

        // The adapter must be set before the TabLayoutMediator below is attached, because attach
        // throws if the ViewPager2 has no adapter. The mediator then creates one tab for each
        // page.
        viewPager.adapter = TimelineBabyInfoImageSliderAdapter(urls)

        // Attach TabLayout with ViewPager2; tabs need no configuration
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        }.attach()
    }
}
