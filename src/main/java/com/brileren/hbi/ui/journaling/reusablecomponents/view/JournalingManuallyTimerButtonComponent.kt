/*
 * Shows a card button in one of two variants, manual entry or timer, chosen from an XML attribute.
 * Construction inflates the bound layout into the card, applies the variant's label, icon and
 * corner radius, then routes taps on the layout root to the onClick callback.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.brileren.hbi.R
import com.brileren.hbi.databinding.ManuallyTimerButtonComponentBinding
import com.brileren.hbi.utils.setImage

/**
 * Journaling Manually And Timer Button
 */
class JournalingManuallyTimerButtonComponent(
    context: Context,
    attrs: AttributeSet,
) : CardView(context, attrs) {

    private lateinit var binding: ManuallyTimerButtonComponentBinding

    /**
     * Declaration order matters because the attribute's integer indexes values(), so 0 picks
     * MANUALLY and 1 picks TIMER.
     */
    enum class Type {
        MANUALLY, TIMER;
    }
    private var currentType = Type.MANUALLY
    /**
     * Read only when a tap happens, so it can be assigned after construction; while it is null,
     * taps do nothing.
     */
    var onClick: (() -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.manually_timer_button_component,
            this, true
        )
        // Must follow inflation because it writes to the bound label and icon.
        setupAttributes(attrs)
        bindClickListener()
    }

    private fun setupAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ManuallyTimerButtonComponent,
            0, 0
        )

        // The first styled attribute selects which button variant is shown
        currentType = Type.values()[typedArray.getInteger(0, 0)]
        when(currentType){
            Type.MANUALLY -> {
                binding.label.text = context.getString(R.string.journal_add_manually)
                binding.icon.setImage(context, R.drawable.ic_manual_ico)
            }
            Type.TIMER -> {
                binding.label.text = context.getString(R.string.general_timer)
                binding.icon.setImage(context, R.drawable.ic_timer_ico)
            }
        }

        radius = context.resources.getDimension(R.dimen.manually_timer_component_card_view_corner_radius)
    }
    fun bindClickListener(){
        binding.root.setOnClickListener { onClick?.invoke() }
    }
}
