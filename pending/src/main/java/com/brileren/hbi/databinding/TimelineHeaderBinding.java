/*
 * Wraps a CardView holding a header photo and three text views. Instances come from bind, which
 * looks up each child by ID, builds the photo's own binding from the view it finds, and throws if
 * any required child is absent. Callers then read the public final fields directly.
 */
package com.brileren.hbi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brileren.hbi.R;

public final class TimelineHeaderBinding implements ViewBinding {
    @NonNull
    public final HeaderPhotoViewBinding headerPhoto;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final CardView root;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * The constructor stores its arguments without checking them. The non-null guarantee comes
     * from bind, which only reaches this call once every lookup has returned a view.
     */
    public TimelineHeaderBinding(@NonNull CardView rootView, @NonNull HeaderPhotoViewBinding headerPhoto,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = rootView;
        this.headerPhoto = headerPhoto;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static TimelineHeaderBinding bind(@NonNull View rootView) {
        int id;
        // IDs are tried in a fixed order, and the first null result breaks out of this block with
        // id still holding that ID, so the message names the first missing view. For example, if
        // second_text is absent, third_text is never looked up and the error names second_text.
        missingId: {
            id = R.id.header_photo;
            View headerPhoto = ViewBindings.a(rootView, id);
            if (headerPhoto == null) {
                break missingId;
            }
            HeaderPhotoViewBinding binding_headerPhoto = HeaderPhotoViewBinding.bind(headerPhoto);

            id = R.id.first_text;
            TextView firstText = ViewBindings.a(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.a(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.a(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast assumes rootView is a CardView; any other root type fails here with
            // ClassCastException, even after all four lookups succeed.
            return new TimelineHeaderBinding((CardView) rootView, binding_headerPhoto, firstText,
                    secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
