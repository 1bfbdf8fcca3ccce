/*
 * Drives a floating section header for a linear RecyclerView through two LiveData values, its text
 * and its visibility. Scrolling down pushes each newly revealed sticky item's header text onto
 * arrayOfHeaders and publishes it. Scrolling up pops that text when its item is first visible
 * again and republishes the previous one. The header shows once item 0 leaves the screen and hides
 * when it returns. arrayOfItems positions must match the adapter's.
 */
package com.brileren.hbi.ui

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

class RecyclerViewWithHeaderScrollListener(
    val headerTextLiveData: MutableLiveData<String>,
    val headerIsVisibleLiveData: MutableLiveData<Boolean>,
    val recyclerViewLayoutManager: LinearLayoutManager,
    val arrayOfItems: ArrayList<RecyclerViewWithHeaderItem>,
    var isHeaderVisible: Boolean = false,
    var arrayOfHeaders: ArrayList<String> = ArrayList(),
    var changeHeaderVisibility: Boolean = true,
    ) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // findViewByPosition gives null when item 0 is not laid out, and showHeader and hideHeader
        // treat null as not visible.
        val isFirstItemVisible: Boolean? = recyclerViewLayoutManager.findViewByPosition(0)?.isVisible
        // A dy of zero, which RecyclerView reports after a layout pass, takes the upward branch.
        if (dy > 0) {
            val last: Int = recyclerViewLayoutManager.findLastVisibleItemPosition()
            if (last == NO_POSITION) {
                // The RecyclerView is empty.
                return
            }
            if (isStickyAt(last)) {
                // The contains check stops one header from being pushed twice across repeated
                // scroll events on the same item.
                if(isNewHeaderAt(last)) {
                    val headerText: String = arrayOfItems[last].headerText
                    headerTextLiveData.value = headerText
                    arrayOfHeaders.add(headerText)
                }
            }
            // isHeaderVisible avoids re-posting the same value on every event, and setting
            // changeHeaderVisibility to false freezes visibility.
            if (!isHeaderVisible && changeHeaderVisibility) {
                showHeader(isFirstItemVisible)
            }
        } else {
            val first: Int = recyclerViewLayoutManager.findFirstVisibleItemPosition()
            if (first == NO_POSITION) {
                // The RecyclerView is empty.
                return
            }
            if (isStickyAt(first)) {
                // Example: with stack [A, B] and sticky item B first visible, B is popped and A is
                // published. Popping the only entry leaves the shown text unchanged.
                if(isRepeatOfLastHeaderAt(first)) {
                    arrayOfHeaders.removeLast()
                    if(arrayOfHeaders.isNotEmpty()) {
                        headerTextLiveData.value = arrayOfHeaders.last()
                    }
                }
            }
            if (isHeaderVisible && changeHeaderVisibility) {
                hideHeader(isFirstItemVisible)
            }
        }
    }

    fun isStickyAt(position: Int) : Boolean {
        return arrayOfItems[position].isSticky
    }

    fun isNewHeaderAt(position: Int) : Boolean {
        return !arrayOfHeaders.contains(arrayOfItems[position].headerText)
    }

    fun isRepeatOfLastHeaderAt(position: Int) : Boolean {
        return (arrayOfHeaders.isNotEmpty() && (arrayOfHeaders.last() == arrayOfItems[position].headerText) )
    }

    fun hideHeader(isFirstItemVisible: Boolean?) {
        if (isFirstItemVisible != null && isFirstItemVisible == true) {
            isHeaderVisible = false
            headerIsVisibleLiveData.value = false
        }
    }

    fun showHeader(isFirstItemVisible: Boolean?) {
        if (isFirstItemVisible == null || isFirstItemVisible == false) {
            isHeaderVisible = true
            headerIsVisibleLiveData.value = true
        }
    }

}
