/*
 * Abstract data-binding base that exposes a WeeklyDiaperChart and the binding of an included
 * empty-chart layout as final fields, filled in by WeeklyDiaperChartGroupBindingImpl.
 */
package com.brileren.hbi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.weeklycharts.chart.WeeklyDiaperChart;

public abstract class WeeklyDiaperChartGroupBinding extends ViewDataBinding {
    @NonNull
    public final WeeklyDiaperChart diaperChart;
    @NonNull
    public final EmptyChartViewBinding emptyChart;

    /**
     * emptyChart comes before diaperChart in the parameters. realItem, root and bindingItem go
     * unchanged to ViewDataBinding's constructor.
     */
    public WeeklyDiaperChartGroupBinding(Object realItem, View root, int bindingItem,
            EmptyChartViewBinding emptyChart, WeeklyDiaperChart diaperChart) {
        super(realItem, root, bindingItem);
        this.emptyChart = emptyChart;
        this.diaperChart = diaperChart;
    }
}
