/*
 * Flags: 0x2 marks a new view model, 0x1 a change in the items LiveData watched in slot 0, and 0x4
 * a full invalidate. executeBindings attaches the click listener only on a full invalidate. On any
 * dirty bit it re-reads the items and passes them, with the view model, to Bind.setMods. Clicks go
 * through mCallback1 into _internalCallbackOnClick, which reads the view model at click time.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the block list to a BlockListViewModel. The list goes to Bind.setMods each time
 * viewModel.items changes, and the exit button calls onClickExit.
 */
public class FragmentBlockListBindingImpl extends FragmentBlockListBinding implements com.zalbefen.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts or id-only views, so only tagged views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBlockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views, in this order: the root LinearLayout, the Button and the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is viewModel.items.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // After the lookup tags are cleared, the root is tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalbefen.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value and forces both the listener
                // block and the setMods block on the next pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (5) is accepted; any other id returns false without storing anything.
        if (5 == variableId) {
            setViewModel((com.zalbefen.android.ui.main.block_list.BlockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalbefen.android.ui.main.block_list.BlockListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing preserves a pending items change (0x1).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // Defers executeBindings, so several changes share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the items LiveData, so this cast holds.
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Block>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Block>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is how a LiveData change is reported; returning true requests a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags together with the read lets an items update posted during setMods
            // trigger a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Block>> viewModelItems = null;
        // Null reaches setMods when there is no view model, no LiveData, or no value posted yet.
        java.util.List<com.zalbefen.android.models.Block> viewModelItemsGetValue = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.zalbefen.android.ui.main.block_list.BlockListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the observation to the current LiveData, or drops it when that is null;
                // updates arrive only after a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Unlike the listener block, this runs on any of the three bits, so each new view model or
        // items value reaches setMods.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            // The same list object is posted on every change, so setMods refreshes the adapter
            // instead of comparing lists.
            com.zalbefen.android.bind.Bind.setMods(this.mboundView2, viewModelItemsGetValue, viewModel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalbefen.android.ui.main.block_list.BlockListViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            // Because mViewModel is read when the click happens, the listener attached once keeps
            // working after setViewModel swaps the view model.
            viewModel.onClickExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
