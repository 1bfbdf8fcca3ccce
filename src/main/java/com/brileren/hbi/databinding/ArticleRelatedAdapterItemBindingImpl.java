/*
 * Builds the related-article item binding by locating its views. The layout binds no variables and
 * observes nothing, so its binding passes write no views and only clear the dirty flags.
 */
package com.brileren.hbi.databinding;

import com.brileren.hbi.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArticleRelatedAdapterItemBindingImpl extends ArticleRelatedAdapterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id in slots 1 to 6, and the card at slot 0 is the root marked for
        // binding, which gives the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.article_related_badge_image, 1);
        sViewsWithIds.put(R.id.article_related_icon_image, 2);
        sViewsWithIds.put(R.id.article_related_date_text, 3);
        sViewsWithIds.put(R.id.article_related_title_text, 4);
        sViewsWithIds.put(R.id.article_related_thumbnail_image, 5);
        sViewsWithIds.put(R.id.article_related_count_text, 6);
    }

    public ArticleRelatedAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ArticleRelatedAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, so there is never a field change
        // to report.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; it just makes hasPendingBindings report true until the
                // next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change report returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without writing any view, since the layout has no binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
