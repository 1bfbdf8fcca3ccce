/*
 * Shows one intro page. newInstance puts a drawable id and a string resource id into the
 * fragment's arguments, onCreate reads them back, and onViewCreated shows them. Because the ids
 * live in arguments, they are restored when the system recreates the fragment.
 */
package com.brileren.hbi.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brileren.hbi.databinding.IntroSliderFragmentBinding

class IntroSliderFragment : Fragment() {

    private var photoId = 0
    private var textId = 0

    private lateinit var binding: IntroSliderFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so create it only
        // through newInstance.
        photoId = requireArguments().getInt(PHOTO_ID)
        textId = requireArguments().getInt(TEXT_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntroSliderFragmentBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // photoId must be a valid drawable resource id, or the lookup fails.
        binding.sliderImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), photoId))
        binding.sliderText.setText(textId)
    }

    companion object {
        private const val PHOTO_ID = "photo_id"
        private const val TEXT_ID = "text_id"

        /**
         * Builds the page through arguments rather than constructor parameters, so the fragment
         * can be recreated with no arguments to its constructor.
         */
        fun newInstance(photoId: Int, textId: Int): IntroSliderFragment {
            val args = Bundle()
            args.putInt(PHOTO_ID, photoId)
            args.putInt(TEXT_ID, textId)

            val fragment = IntroSliderFragment()
            fragment.arguments = args

            return fragment
        }
    }

}
