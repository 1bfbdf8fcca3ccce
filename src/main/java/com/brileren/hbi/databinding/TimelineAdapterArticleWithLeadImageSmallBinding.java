/*
 * Abstract data-binding base for the small article-with-lead-image timeline row. It holds a card,
 * two images and two texts as final fields, plus a public mItem, and unlike the large row it
 * declares no setItem. The inflate overloads create instances from the
 * timeline_adapter_article_with_lead_image_small layout.
 */
package com.brileren.hbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.R;
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem;

public abstract class TimelineAdapterArticleWithLeadImageSmallBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView leadImage;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titleText;
    public TimelineArticleLeadImageItem mItem;

    /**
     * Views arrive in this parameter order (leadImage, subtitle, cardView, icon, titleText), which
     * differs from the field order; the generated subclass passes its mapped views in exactly this
     * order.
     */
    public TimelineAdapterArticleWithLeadImageSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leadImage, TextView subtitle, CardView cardView, ImageView icon,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.leadImage = leadImage;
        this.subtitle = subtitle;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    @NonNull
    public static TimelineAdapterArticleWithLeadImageSmallBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default DataBindingComponent and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineAdapterArticleWithLeadImageSmallBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.timeline_adapter_article_with_lead_image_small, root, attachToRoot, component);
    }
}
