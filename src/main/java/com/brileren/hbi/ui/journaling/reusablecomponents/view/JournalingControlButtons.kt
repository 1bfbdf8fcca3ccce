/*
 * Compound view holding three clickable cards: cancel, delete and save. It inflates a data-binding
 * layout into itself and routes each card click to a replaceable callback. The appearance comes
 * from a state object and lifecycle owner passed to bind. Clicks work as soon as the view is
 * built; bind only supplies the bound state.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.brileren.hbi.databinding.JournalingControlButtonsLayoutBinding
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingControlButtonsStateData

class JournalingControlButtons : LinearLayout {

    /**
     * Each callback is nullable and read only when a click happens. It can be set, replaced or
     * cleared with null at any time, and a click with no callback does nothing.
     */
    private var cancelClickListener: (() -> Unit)? = null
    fun setCancelClickListener(clickListener: (() -> Unit)?) {
        cancelClickListener = clickListener
    }

    private var deleteClickListener: (() -> Unit)? = null
    fun setDeleteClickListener(clickListener: (() -> Unit)?) {
        deleteClickListener = clickListener
    }

    private var saveClickListener: (() -> Unit)? = null
    fun setSaveClickListener(clickListener: (() -> Unit)?) {
        saveClickListener = clickListener
    }

    private lateinit var binding: JournalingControlButtonsLayoutBinding

    /**
     * The only constructor takes attributes, so the view is created from XML. Passing true
     * attaches the inflated layout as a child of this LinearLayout. setupButtons must run after
     * binding is assigned, because reading the lateinit field earlier would throw.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.journaling_control_buttons_layout,
            this,
            true,
        )
        setupButtons()
    }

    /**
     * Each setup attaches one independent listener, so their order has no effect.
     */
    private fun setupButtons() {
        setupCancelButton()
        setupSaveButton()
        setupDeleteButton()
    }

    private fun setupCancelButton() {
        // The primary card is the cancel action, the secondary card is delete, and the tertiary
        // card is save.
        binding.primaryButtonCard.setOnClickListener {
            cancelClickListener?.invoke()
        }
    }

    private fun setupDeleteButton() {
        binding.secondaryButtonCard.setOnClickListener {
            deleteClickListener?.invoke()
        }
    }

    private fun setupSaveButton() {
        binding.tertiaryButtonCard.setOnClickListener {
            saveClickListener?.invoke()
        }
    }

    /**
     * Setting the lifecycle owner lets data binding observe lifecycle-aware values such as
     * LiveData or StateFlow in the bound state, so the layout updates when they change.
     */
    fun bind(
        journalingControlButtonsStateData: JournalingControlButtonsStateData,
        lifecycleOwner: LifecycleOwner
    ) {
        binding.setControlButtonsState(journalingControlButtonsStateData)
        binding.lifecycleOwner = lifecycleOwner
    }
}
