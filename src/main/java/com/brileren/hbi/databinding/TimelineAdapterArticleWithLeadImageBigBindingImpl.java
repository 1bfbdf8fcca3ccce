/*
 * Keeps the large row's lead image background in step with a Boolean state flow taken from the
 * bound item. setItem and invalidateAll set bits in dirtyFlags and request a rebind, and the flow
 * reports back through onFieldChange. executeBindings then snapshots and clears the bits,
 * re-registers the flow, and sets one of two placeholder drawables as the background. Flag access
 * is synchronized on the binding, while view work runs outside the lock.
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

public class TimelineAdapterArticleWithLeadImageBigBindingImpl
        extends TimelineAdapterArticleWithLeadImageBigBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final CardView cardView;
    /**
     * Bit 0x1 means the flow changed, 0x2 means an item was set, and 0x4 means a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * the value with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // The root card is index 0 and the lead image index 1 of the mapped array, and these five
        // IDs fill indexes 2 to 6, which gives the 7 slots passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrim, 2);
        viewsWithIds.put(R.id.image_corner_decoration, 3);
        viewsWithIds.put(R.id.content_wrapper, 4);
        viewsWithIds.put(R.id.footer, 5);
        viewsWithIds.put(R.id.reaction_button, 6);
    }

    public TimelineAdapterArticleWithLeadImageBigBindingImpl(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public TimelineAdapterArticleWithLeadImageBigBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Tags on the lead image and root card are cleared once mapping is done, setRootTag
        // records this binding on the root, and invalidateAll schedules the first bind.
        this.leadImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 is replaced by 0x4. That bit
            // still falls inside executeBindings' 0x7 mask, so the background is still recomputed.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemLeadImageChanged((MutableStateFlow) object, fieldId);
        }
        return false;
    }

    public final boolean onItemLeadImageChanged(MutableStateFlow ItemLeadImage, int fieldId) {
        // Only a BR._all notice sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable is cast without a type check, so a non-item value under BR.item fails with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((TimelineArticleLeadImageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TimelineArticleLeadImageItem Item) {
        // mItem is assigned before the lock is taken, and 0x2 is OR-ed in so that other pending
        // bits survive until the next pass.
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means any change made during the view work
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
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
            // A null item or null flow leaves a null Boolean, which safeUnbox turns into false.
            // For example, after setItem(null) image_placeholder is chosen, while a flow holding
            // true selects image_placeholder_a.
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

        // Uses the same 0x7 mask as the block above, so the background applied is the drawable
        // computed in this same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.leadImage, viewLeadImageAndroidDrawableContentDrawable);
        }
    }

}
