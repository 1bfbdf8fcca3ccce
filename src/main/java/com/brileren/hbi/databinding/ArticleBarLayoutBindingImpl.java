/*
 * Binds the article bar to an article view model and a main activity view model. Two flows from
 * the article model are observed: title visibility under id 0, and the lead image's checked flag
 * under id 1. Their changes set dirty bits that executeBindings uses to refresh the title's
 * visibility and the left button's bookmark background. When the left button is clicked, the
 * article model's lead image and the main model's current state are passed to handleArticleAction.
 */
package com.brileren.hbi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brileren.hbi.BR;
import com.brileren.hbi.R;
import com.brileren.hbi.generated.callback.OnClickListener;
import com.brileren.hbi.ui.article.viewmodel.ArticleFragmentViewModel;
import com.brileren.hbi.ui.main.MainActivityViewModel;
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The left button's clicks are routed through the generated OnClickListener with source id 1 into
 * _internalCallbackOnClick.
 */
public class ArticleBarLayoutBindingImpl extends ArticleBarLayoutBinding implements com.brileren.hbi.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rightButton is found by id, at slot 3; slots 0 to 2 are the bar, the title and the
        // left button, which the layout marks for binding.
        sViewsWithIds.put(R.id.right_button, 3);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ArticleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, cover every view the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ArticleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two flows registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.titleText.setTag(null);
        this.barLayout.setTag(null);
        this.leftButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.brileren.hbi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so one full pass rereads both
                // flows, picks the background and attaches the click listener.
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the visibility flow and id 1 is the lead image's checked flow, as registered in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityFlow((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLeadImageFlow((MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibilityFlow(MutableStateFlow<Integer> ArticleViewModelVisibilityFlow, int fieldId) {
        // Only a whole-value notification sets bit 0x1, and returning true asks the base class for
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLeadImageFlow(MutableStateFlow<Boolean> ArticleViewModelLeadImageFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel maps to the article view model, not the main one. A variable of the wrong
        // type fails the cast, and an unknown id returns false.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setArticleViewModel((ArticleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The main view model is not read in executeBindings, only when a click happens.
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }
    @Override
    public void setArticleViewModel(@Nullable ArticleFragmentViewModel ArticleViewModel) {
        this.mArticleViewModel = ArticleViewModel;
        synchronized(this) {
            // Bit 0x8 is in both flow masks, so a new article model makes the next pass
            // re-register both flows from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // mainViewModel
        MainActivityViewModel mainViewModel = mMainViewModel;
        // articleViewModel
        ArticleFragmentViewModel articleViewModel = mArticleViewModel;
        if (mainViewModel != null && articleViewModel != null) {
            mainViewModel.handleArticleAction(articleViewModel.getLeadImage(), mainViewModel.getCurrentState());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.brileren.hbi.ui.article.viewmodel.ArticleFragmentViewModel articleViewModel = mArticleViewModel;
        // visibilityVal
        int articleViewModelVisibilityFlowValue = 0;
        // viewModel.leadImage.checked ? checked drawable : unchecked drawable
        android.graphics.drawable.Drawable articleViewModelLeadImageCheckedDrawable = null;

        // 0x19 means visibility, article model or full invalidate; 0x1a means checked, article
        // model or full invalidate.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                        // viewModel.visibilityFlow
                        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> articleViewModelVisibilityFlow = null;
                        if (articleViewModel != null) {
                            // read viewModel.visibilityFlow
                            articleViewModelVisibilityFlow = articleViewModel.getVisibilityFlow();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, articleViewModelVisibilityFlow);

                        // read viewModel.visibilityFlow.value
                        articleViewModelVisibilityFlowValue = safeUnbox(articleViewModelVisibilityFlow != null ? articleViewModelVisibilityFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // viewModel.leadImage
                    com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem articleViewModelLeadImage = null;
                    if (articleViewModel != null) {
                        // read viewModel.leadImage
                        articleViewModelLeadImage = articleViewModel.getLeadImage();
                    }
                    // viewModel.leadImage.checked
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> articleViewModelLeadImageCheckedFlow = null;
                    if (articleViewModelLeadImage != null) {
                        // read viewModel.leadImage.checked
                        articleViewModelLeadImageCheckedFlow = articleViewModelLeadImage.getChecked();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, articleViewModelLeadImageCheckedFlow);

                    // read viewModel.leadImage.checked.value
                    boolean articleViewModelLeadImageChecked = safeUnbox(articleViewModelLeadImageCheckedFlow != null ? articleViewModelLeadImageCheckedFlow.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(articleViewModelLeadImageChecked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Example: checked true loads bookmark_remove_bg, while false or missing loads
                    // bookmark_bg. The drawable is resolved through AppCompatResources with
                    // leftButton's context.
                    articleViewModelLeadImageCheckedDrawable = ((articleViewModelLeadImageChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(leftButton.getContext(), R.drawable.bookmark_remove_bg)): (androidx.appcompat.content.res.AppCompatResources.getDrawable(leftButton.getContext(), R.drawable.bookmark_bg)));
            }
        }
        if((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftButton, articleViewModelLeadImageCheckedDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidation, normally once from the
            // constructor.
            this.leftButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleText.setVisibility(articleViewModelVisibilityFlowValue);
        }
    }
    // dirty flag: 0x1 visibilityFlow, 0x2 leadImage.checked, 0x4 mainViewModel, 0x8 articleViewModel, 0x10 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
