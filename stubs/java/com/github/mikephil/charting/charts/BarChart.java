/* Stand-in for MPAndroidChart's BarChart (not on Maven Central): a view drawing the bars of its data, side by side, scaled to the highest. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final Paint paint = new Paint();
    private BarData data;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF5B7FDB);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data this stub draws nothing, whereas MPAndroidChart's charts draw their no-data
        // text instead.
        if (data == null) return;
        float max = 0;
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getY());
                count = Math.max(count, (int) e.getX() + 1);
            }
        }
        if (max <= 0 || count == 0) return;
        float slot = getWidth() / (float) count;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float left = e.getX() * slot + slot * 0.2f;
                canvas.drawRect(left, getHeight() * (1 - e.getY() / max), left + slot * 0.6f, getHeight(), paint);
            }
        }
    }
}
