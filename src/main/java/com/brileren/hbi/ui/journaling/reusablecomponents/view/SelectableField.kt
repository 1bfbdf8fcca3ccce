/*
 * Shows two title-and-value rows in a LinearLayout, each one mirroring one Row of a
 * SelectableFieldState. Every Row setter stores its value and posts Unit to the row's LiveData.
 * bind observes both LiveData objects, so each change rewrites that row's visibility, clickability
 * and texts. Because each LiveData starts with a value, the rows are drawn as soon as the owner is
 * started.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** A card of one or two rows (a title and its value), each opening a picker when tapped; shows a [SelectableFieldState]. */
class SelectableField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Each row holds the title TextView as child 0 and the value TextView as child 1, and bind
     * relies on that order.
     */
    private val rows = List(2) { LinearLayout(context).apply { addView(TextView(context)); addView(TextView(context)) } }

    init {
        orientation = VERTICAL
        rows.forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    fun setFirstRowClickListener(listener: () -> Unit) = rows[0].setOnClickListener { listener() }
    fun setSecondRowClickListener(listener: () -> Unit) = rows[1].setOnClickListener { listener() }

    /** Shows the state's rows, and keeps them up to date while [owner] lives. */
    fun bind(state: SelectableFieldState, owner: LifecycleOwner) {
        listOf(state.firstRow, state.secondRow).forEachIndexed { i, row ->
            row.changes.observe(owner) {
                // A hidden row is GONE, so it takes no space. Rows start hidden, because isVisible
                // defaults to false.
                rows[i].visibility = if (row.isVisible) View.VISIBLE else View.GONE
                rows[i].isClickable = row.isClickable
                (rows[i].getChildAt(0) as TextView).text = row.title
                (rows[i].getChildAt(1) as TextView).text = if (row.unitText.isEmpty()) row.value else "${row.value} ${row.unitText}"
            }
        }
    }
}

/** What a [SelectableField] shows. */
open class SelectableFieldState {
    val firstRow = Row()
    val secondRow = Row()
    fun firstRow() = firstRow
    fun secondRow() = secondRow

    class Row {
        internal val changes = MutableLiveData(Unit)
        /**
         * Each setter notifies even when the value is unchanged. Because it uses LiveData's
         * setValue, it must run on the main thread.
         */
        var isVisible = false; set(v) { field = v; changes.value = Unit }
        var isClickable = false; set(v) { field = v; changes.value = Unit }
        var title = ""; set(v) { field = v; changes.value = Unit }
        var value = ""; set(v) { field = v; changes.value = Unit }
        /**
         * The aliases below all go through the backing setters, so they notify the bound view too.
         */
        var isEditable: Boolean get() = isClickable; set(v) { isClickable = v }
        var text: String get() = title; set(v) { title = v }
        fun updateValue(v: String) { value = v }
        var unitText = ""; set(v) { field = v; changes.value = Unit }
        fun setUnit(v: String) { unitText = v }
        fun setLabel(v: String) { title = v }
        fun setValueText(v: String) { value = v }
    }
}
