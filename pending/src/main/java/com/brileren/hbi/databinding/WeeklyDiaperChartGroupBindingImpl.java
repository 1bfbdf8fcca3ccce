/*
 * Fills the base binding's two fields from an array of mapped views and tracks in dirtyFlags
 * whether this binding or its included empty-chart binding needs rebinding. A() sets the flags and
 * passes the call on to the included binding, y() reports pending work from either one, G() routes
 * change notices for local field 0 into bit 0x1, and o() clears the flags.
 */
package com.brileren.hbi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;

public class WeeklyDiaperChartGroupBindingImpl extends WeeklyDiaperChartGroupBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final RelativeLayout rootLayout;
    /**
     * Bit 0x1 is set when the included binding reports a whole-object change and bit 0x2 by A().
     * The starting -1 is replaced when the constructor ends by calling A().
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(3);
        // The included layout is registered with index 1 and diaper_chart with index 2, the same
        // indexes the constructor casts to EmptyChartViewBinding and WeeklyDiaperChart; index 0 is
        // cast to the root RelativeLayout.
        includedLayouts.a(0, new String[]{"empty_chart_view"}, new int[]{1}, new int[]{R.layout.empty_chart_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.diaper_chart, 2);
    }

    public WeeklyDiaperChartGroupBindingImpl(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.E(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public WeeklyDiaperChartGroupBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EmptyChartViewBinding) bindings[1]
                , (com.brileren.hbi.weeklycharts.chart.WeeklyDiaperChart) bindings[2]
        );
        P(this.emptyChart);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        R(root);
        A();
    }

    @Override
    public void A() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        emptyChart.A();
        L();
    }

    @Override
    public boolean y() {
        synchronized (this) {
            // A nonzero local flag is enough; otherwise the answer comes from the included
            // binding, so work pending only there still counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyChart.y()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean G(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmptyChartChanged((EmptyChartViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEmptyChartChanged(EmptyChartViewBinding EmptyChart, int fieldId) {
        // Only a BR._all notice marks this binding dirty; a notice for any specific field returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.q(emptyChart);
    }

}
