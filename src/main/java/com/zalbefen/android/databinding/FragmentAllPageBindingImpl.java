/*
 * Keeps a dirty-flag word: 0x2 for a new view model, 0x1 for a change in the lessons LiveData
 * watched in slot 0, and 0x4 for invalidateAll. executeBindings takes and clears the flags, reads
 * viewModel, lessons and the current list, then passes the list and the view model to Bind.setDays
 * on the RecyclerView. Any dirty bit repeats that whole call, and all flag access holds the
 * binding's lock.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the lessons tab to an AllPageViewModel: each change of viewModel.lessons goes to Bind.setDays,
 * which fills or refreshes the day-grouped list.
 */
public class FragmentAllPageBindingImpl extends FragmentAllPageBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds the root frame and the
     * RecyclerView by their tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentAllPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: bindings[0] is the root frame and bindings[1] is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAllPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is viewModel.lessons.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Once the lookup tags are cleared, setRootTag makes the root carry this binding instead.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the constructor's all-ones value, and executeBindings handles it
                // like every other bit under the 0x7 mask.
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
        // Only BR.viewModel (5) is accepted; BR.lesson (4), for example, returns false.
        if (5 == variableId) {
            setViewModel((com.zalbefen.android.ui.main.block_content.all_page.AllPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalbefen.android.ui.main.block_content.all_page.AllPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending lessons change (0x1) from being lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // Schedules the binding pass instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The cast holds because slot 0 only ever receives the lessons LiveData.
            case 0 :
                return onChangeViewModelLessons((androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Lesson>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLessons(androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Lesson>> ViewModelLessons, int fieldId) {
        switch (fieldId) {
            // A LiveData update arrives as fieldId 0; returning true asks the base class for a
            // rebind.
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
            // Taking and zeroing the flags together means an update posted during setDays
            // schedules another pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Lesson>> viewModelLessons = null;
        // Null is passed to setDays when there is no view model, no LiveData, or no value posted
        // yet.
        java.util.List<com.zalbefen.android.models.Lesson> viewModelLessonsGetValue = null;
        com.zalbefen.android.ui.main.block_content.all_page.AllPageViewModel viewModel = mViewModel;

        // Any of the three bits refreshes everything; the pass has only one output, the setDays
        // call.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lessons
                    viewModelLessons = viewModel.getLessons();
                }
                // Re-pointing slot 0 on each pass follows a swapped LiveData, and passing null
                // stops observing. Nothing is observed until a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelLessons);


                if (viewModelLessons != null) {
                    // read viewModel.lessons.getValue()
                    viewModelLessonsGetValue = viewModelLessons.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.zalbefen.android.bind.Bind.setDays(this.mboundView1, viewModelLessonsGetValue, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lessons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
