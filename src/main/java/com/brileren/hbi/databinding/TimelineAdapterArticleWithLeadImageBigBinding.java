/*
 * Abstract data-binding base for the large article-with-lead-image timeline row. It holds three
 * image views and three text views as final fields plus the current item in mItem, and it declares
 * setItem for the generated subclass to implement. The inflate overloads create instances from the
 * timeline_adapter_article_with_lead_image_big layout.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem;

public abstract class TimelineAdapterArticleWithLeadImageBigBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView leadImage;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView footer;
    public TimelineArticleLeadImageItem mItem;

    /**
     * Views arrive in this parameter order (leadImage, subtitle, icon, thumbnail, footer,
     * titleText), which differs from the field order; the subclass passes its mapped views in
     * exactly this order.
     */
    public TimelineAdapterArticleWithLeadImageBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leadImage, TextView subtitle, ImageView icon, ImageView thumbnail,
            TextView footer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.leadImage = leadImage;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.footer = footer;
    }

    public abstract void setItem(@Nullable TimelineArticleLeadImageItem item);

    @NonNull
    public static TimelineAdapterArticleWithLeadImageBigBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default DataBindingComponent and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineAdapterArticleWithLeadImageBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.timeline_adapter_article_with_lead_image_big, root, attachToRoot, component);
    }
}
