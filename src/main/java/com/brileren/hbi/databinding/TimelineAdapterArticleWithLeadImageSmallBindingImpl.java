/*
 * Keeps the small row's lead image background in step with a Boolean state flow read from mItem.
 * invalidateAll and the flow callback set bits in dirtyFlags. executeBindings snapshots and clears
 * those bits, re-registers the flow, and sets one of two placeholder drawables as the background.
 * setVariable accepts nothing, so this class only reads mItem and never assigns it.
 */
package com.brileren.hbi.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem;

import kotlinx.coroutines.flow.MutableStateFlow;

public class TimelineAdapterArticleWithLeadImageSmallBindingImpl
        extends TimelineAdapterArticleWithLeadImageSmallBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final CardView cardView2;
    /**
     * Bit 0x1 comes from the flow callback and 0x4 from invalidateAll; no code in this class sets
     * 0x2, though the 0x7 mask includes it. The starting -1 is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // Index 0 is the root card (cardView2), index 1 the lead image, and these four IDs fill
        // indexes 2 to 5, giving the six slots passed to mapBindings. The inherited cardView field
        // takes index 2, the view with R.id.info.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.info, 2);
        viewsWithIds.put(R.id.text_wrapper, 3);
        viewsWithIds.put(R.id.reaction_button, 4);
        viewsWithIds.put(R.id.scrim, 5);
    }

    public TimelineAdapterArticleWithLeadImageSmallBindingImpl(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public TimelineAdapterArticleWithLeadImageSmallBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Tags on the lead image and root card are cleared, setRootTag records this binding on the
        // root, and invalidateAll schedules the first bind.
        this.leadImage.setTag(null);
        this.cardView2 = (CardView) bindings[0];
        this.cardView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites pending bits with 0x4, which lies inside the 0x7 mask, so the next pass still
        // recomputes the background.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no setItem, so no variable is set through it.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemLeadImageChanged((MutableStateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onItemLeadImageChanged(MutableStateFlow ItemLeadImage, int fieldId) {
        // A BR._all notice sets bit 0x1 and returns true; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes arriving while the views are
        // updated set bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimelineArticleLeadImageItem item = this.mItem;
        Boolean ItemLeadImageGetValue = null;
        MutableStateFlow itemLeadImage = null;
        boolean itemLeadImageBoolean = false;
        Drawable viewLeadImageAndroidDrawableContentDrawable = null;
        Context viewLeadImageGetContext = null;
        long leadImageError = dirtyFlags & 0x7L;
        // Re-evaluate the lead image background when the item or its flag flow changed
        if (leadImageError != 0) {
            if (item != null) {
                itemLeadImage = item.getBookmarked();
            }
            // Registers the flow in local slot 0 so its changes come back through onFieldChange and
            // set bit 0x1. A null flow clears the registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemLeadImage);
            if (itemLeadImage != null) {
                ItemLeadImageGetValue = (Boolean) itemLeadImage.getValue();
            }
            // A null mItem or null flow gives a null Boolean, which safeUnbox turns into false.
            // For example, with mItem unset, image_placeholder becomes the background, while a
            // flow holding true selects image_placeholder_a.
            itemLeadImageBoolean = ViewDataBinding.safeUnbox(ItemLeadImageGetValue);
            if ((leadImageError != 0)) {
                if (itemLeadImageBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (itemLeadImageBoolean) {
                viewLeadImageGetContext = leadImage.getContext();
                viewLeadImageAndroidDrawableContentDrawable = AppCompatResources.getDrawable(viewLeadImageGetContext,
                        R.drawable.image_placeholder_a);
            } else {
                viewLeadImageGetContext = leadImage.getContext();
                viewLeadImageAndroidDrawableContentDrawable = AppCompatResources.getDrawable(viewLeadImageGetContext,
                        R.drawable.image_placeholder);
            }
        }

        // Shares the 0x7 mask with the block above, so the drawable applied is always the one
        // computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.leadImage, viewLeadImageAndroidDrawableContentDrawable);
        }
    }

}
