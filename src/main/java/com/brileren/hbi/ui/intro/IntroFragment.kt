/*
 * Shows the app intro as a swipeable slider. Three image and text resource pairs go to a pager
 * adapter that hosts each page as a child fragment, and a tab row is linked to the pager as its
 * page indicator. Tapping the footer text moves on to the conditions confirmation screen. Tapping
 * the action card opens the terms of service screen.
 */
package com.brileren.hbi.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.brileren.hbi.R
import com.brileren.hbi.databinding.IntroFragmentBinding
import com.brileren.hbi.ui.intro.adapter.IntroSliderAdapter
import com.brileren.hbi.ui.intro.model.IntroItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment() {
    private lateinit var binding: IntroFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntroFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets any postponed enter transition run once the view exists.
        startPostponedEnterTransition()

        // The two arrays are paired by index, so image i is shown with text i. Both must keep the
        // same length, three here.
        val introItem = IntroItem(
            arrayOfImages = intArrayOf(
                R.drawable.intro_slider_img1,
                R.drawable.intro_slider_img2,
                R.drawable.intro_slider_img3
            ),
            arrayOfTexts = intArrayOf(
                R.string.intro_slider_text1,
                R.string.intro_slider_text2,
                R.string.intro_slider_text3
            )
        )

        // The pages are hosted through this fragment's child fragment manager and lifecycle, so
        // they belong to this fragment rather than to the activity.
        val sliderAdapter = IntroSliderAdapter(childFragmentManager, lifecycle, introItem)
        binding.slidePager.adapter = sliderAdapter
        // The empty configure lambda gives each tab no text or icon, so the tab row only marks
        // pages. attach() keeps the tab count and selection in step with the pager.
        TabLayoutMediator(binding.pageIndicator, binding.slidePager) { _, _ ->
        }.attach()

        binding.footerText.setOnClickListener { navigateToNext() }
        binding.actionCard.setOnClickListener { navigateToTos() }

    }

    fun navigateToNext() {
        findNavController().navigate(R.id.action_introFragment_to_conditionsConfirmationFragment)
    }

    fun navigateToTos() {
        findNavController().navigate(
            R.id.action_introFragment_to_tosFragment,
            Bundle().apply {
                // These keys must match what the terms destination reads. This opens the terms as
                // a plain view, not an update, with back navigation allowed.
                putBoolean("tosUpdate", false)
                putBoolean("tosBackEnabled", true)
            }
        )
    }
}
