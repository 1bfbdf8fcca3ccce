/*
 * Stand-in for com.cncoderx.wheelview.WheelView (github.com/cncoderx/WheelView, not on Maven Central):
 * a scroll wheel of text entries. It keeps the entries and the selected index and shows the selected
 * entry as text; scrolling is not rebuilt.
 */
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WheelView extends TextView {
    public interface OnWheelChangedListener {
        void onChanged(WheelView view, int oldIndex, int newIndex);
    }

    private final List<CharSequence> entries = new ArrayList<>();
    private int currentIndex;
    private boolean cyclic;
    private OnWheelChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        this.entries.clear();
        if (entries != null) this.entries.addAll(entries);
        setCurrentIndex(currentIndex);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** A cyclic wheel wraps the index round, another one stops at its ends. */
    public void setCurrentIndex(int index) {
        int size = entries.size();
        int old = currentIndex;
        if (size > 0) index = cyclic ? Math.floorMod(index, size) : Math.max(0, Math.min(index, size - 1));
        currentIndex = index;
        setText(getCurrentItem());
        if (old != index && listener != null) listener.onChanged(this, old, index);
    }

    public CharSequence getCurrentItem() {
        return currentIndex >= 0 && currentIndex < entries.size() ? entries.get(currentIndex) : null;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }
}
