/*
 * Binds the block content layout to a BlockContentViewModel. Four LiveData fields, repeat,
 * lessons, countDownloaded and chromeCastAvailable, drive a checkbox, a progress bar's max and
 * progress, a download icon and the media route button's visibility. The checkbox's state is also
 * written back into repeat, and two image views send clicks to the navigator's back or to
 * onClickEditFiles. Setters and LiveData observers set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask, re-reads only the LiveData whose mask matches, then
 * applies each view update guarded by the same mask.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.R;

public class FragmentBlockContentBindingImpl extends FragmentBlockContentBinding implements com.zalbefen.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no expressions, so they take slots 6 to 9 after the
        // expression-bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.containerPlayer, 6);
        sViewsWithIds.put(R.id.mediaPlayerView, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes. The new state is written into
        // viewModel.repeat only when both the view model and that LiveData exist; otherwise the
        // change is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeat: writes the checked state back into viewModel.repeat
            boolean callbackArg0 = mboundView3.isChecked();
            // localize variables for thread safety
            // viewModel
            com.zalbefen.android.ui.main.block_content.BlockContentViewModel viewModel = mViewModel;
            // viewModel.repeat
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRepeat = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repeat != null
            boolean viewModelRepeatJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.repeat
                viewModelRepeat = viewModel.getRepeat();
                // viewModel.repeat != null
                viewModelRepeatJavaLangObjectNull = (viewModelRepeat) != (null);




                // setValue is the main-thread LiveData setter; the stored value then fires
                // onChangeViewModelRepeat, and the next pass sets the checkbox to the value it
                // already shows.
                if (viewModelRepeatJavaLangObjectNull) {




                    // viewModel.repeat.setValue(callbackArg0)
                    viewModelRepeat.setValue((callbackArg0));
                }
            }
        }
    };

    public FragmentBlockContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 for views with expressions and 6 to 9 for the id-only views. The media
        // route button has both an id and an expression, so it sits in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBlockContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 matches the four LiveData indices 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // The media route button is a superclass field but has a bound visibility, so its tag is
        // cleared like the other bound views.
        this.mediaRouteButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zalbefen.android.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.zalbefen.android.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in all four read masks (0x31, 0x32, 0x34, 0x38), so this
                // single bit triggers a full first pass including the one-off listener wiring.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.zalbefen.android.ui.main.block_content.BlockContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every read mask, so a new view model makes the next pass re-register and
     * re-read all four LiveData fields.
     */
    public void setViewModel(@Nullable com.zalbefen.android.ui.main.block_content.BlockContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the indices passed to updateLiveDataRegistration, each mapped to
        // its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRepeat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLessons((androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Lesson>>) object, fieldId);
            case 2 :
                return onChangeViewModelCountDownloaded((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelChromeCastAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRepeat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRepeat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLessons(androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Lesson>> ViewModelLessons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCountDownloaded(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDownloaded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChromeCastAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChromeCastAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock keeps changes that arrive during the pass as
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalbefen.android.models.Lesson>> viewModelLessons = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountDownloadedGet = 0;
        int viewModelLessonsSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChromeCastAvailable = null;
        android.graphics.drawable.Drawable mboundView5AndroidxAppcompatContentResResDrawableDownloadOnViewAndroidDrawableDownloadOff = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRepeat = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDownloaded = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelChromeCastAvailableGet = false;
        int viewModelChromeCastAvailableViewVISIBLEViewGONE = 0;
        java.util.List<com.zalbefen.android.models.Lesson> viewModelLessonsGet = null;
        java.lang.Boolean viewModelRepeatGetValue = null;
        com.zalbefen.android.ui.main.block_content.BlockContentViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCountDownloadedGetValue = null;
        boolean viewModelCountDownloadedGetInt0 = false;
        java.lang.Boolean viewModelChromeCastAvailableGetValue = null;

        // 0x3f covers the six input bits: the four LiveData bits, the view model bit and the
        // initial pass bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is repeat (0x1), view model (0x10) and the initial pass (0x20); safeUnbox below
            // turns a null or missing repeat value into false, so the checkbox shows unchecked.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read mViewModel.repeat.get()
                    viewModelRepeatGetValue = null;
                    // read mViewModel.repeat
                    viewModelRepeat = null;
                    if (viewModel != null) {
                        viewModelRepeat = viewModel.getRepeat();
                    }
                    updateLiveDataRegistration(0, viewModelRepeat);


                    if (viewModelRepeat != null) {
                        // read mViewModel.repeat.get()
                        viewModelRepeatGetValue = viewModelRepeat.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(mViewModel.repeat.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRepeatGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read mViewModel.lessons
                    viewModelLessons = null;
                    if (viewModel != null) {
                        viewModelLessons = viewModel.getLessons();
                    }
                    // Registering null drops observation of a LiveData from a replaced view model.
                    updateLiveDataRegistration(1, viewModelLessons);


                    if (viewModelLessons != null) {
                        // read mViewModel.lessons.get()
                        viewModelLessonsGet = viewModelLessons.getValue();
                    }


                    // A null view model, LiveData or list leaves the size at 0, so the progress
                    // bar's max becomes 0.
                    if (viewModelLessonsGet != null) {
                        // read mViewModel.lessons.get().size()
                        viewModelLessonsSize = viewModelLessonsGet.size();
                    }
            }
            // A missing count unboxes to 0, which selects download_off. For example, a count of 3
            // sets progress 3 and picks download_on, while null or 0 sets progress 0 and picks
            // download_off.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read mViewModel.countDownloaded
                    viewModelCountDownloaded = null;
                    if (viewModel != null) {
                        viewModelCountDownloaded = viewModel.getCountDownloaded();
                    }
                    updateLiveDataRegistration(2, viewModelCountDownloaded);


                    if (viewModelCountDownloaded != null) {
                        // read mViewModel.countDownloaded.get()
                        viewModelCountDownloadedGetValue = viewModelCountDownloaded.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(mViewModel.countDownloaded.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountDownloadedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownloadedGetValue);
                    // read mViewModel.countDownloaded.get() == 0
                    viewModelCountDownloadedGetInt0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCountDownloadedGet) == (0));
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCountDownloadedGetInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (mViewModel.countDownloaded.get() == 0) ? @drawable/download_off : @drawable/download_on
                    mboundView5AndroidxAppcompatContentResResDrawableDownloadOnViewAndroidDrawableDownloadOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), viewModelCountDownloadedGetInt0 ? com.zalbefen.android.R.drawable.download_off : com.zalbefen.android.R.drawable.download_on);
            }
            // A null availability unboxes to false, so the media route button is GONE until the
            // LiveData reports true.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read mViewModel.chromeCastAvailable
                    viewModelChromeCastAvailable = null;
                    if (viewModel != null) {
                        viewModelChromeCastAvailable = viewModel.getChromeCastAvailable();
                    }
                    updateLiveDataRegistration(3, viewModelChromeCastAvailable);


                    if (viewModelChromeCastAvailable != null) {
                        // read mViewModel.chromeCastAvailable.get()
                        viewModelChromeCastAvailableGetValue = viewModelChromeCastAvailable.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(mViewModel.chromeCastAvailable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelChromeCastAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChromeCastAvailableGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelChromeCastAvailableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.databinding.ViewDataBinding.safeUnbox(mViewModel.chromeCastAvailable.get()) ? View.VISIBLE : View.GONE
                    viewModelChromeCastAvailableViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelChromeCastAvailableGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // On the initial pass only, the two click listeners are attached and the checkbox gets the
        // inverse listener; no plain OnCheckedChangeListener is passed.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatGet);
        }
        // This block runs before the progress block, so when lessons and count change in one pass,
        // max is raised before progress is set and ProgressBar does not clamp the new progress to
        // the old max.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setMax(viewModelLessonsSize);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelCountDownloadedGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5AndroidxAppcompatContentResResDrawableDownloadOnViewAndroidDrawableDownloadOff);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mediaRouteButton.setVisibility(viewModelChromeCastAvailableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getNavigator()
        com.zalbefen.android.ui.main.block_content.BlockContentNavigator viewModelNavigator = null;
        // viewModel.getNavigator() != null
        boolean viewModelNavigatorJavaLangObjectNull = false;
        // viewModel
        com.zalbefen.android.ui.main.block_content.BlockContentViewModel viewModel = mViewModel;




        // Source 1 is the first image view and calls the navigator's back() when both the view
        // model and its navigator exist; source 2 is the download image view and calls
        // onClickEditFiles().
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getNavigator()
                    viewModelNavigator = viewModel.getNavigator();
                    // viewModel.getNavigator() != null
                    viewModelNavigatorJavaLangObjectNull = (viewModelNavigator) != (null);
                    if (viewModelNavigatorJavaLangObjectNull) {


                        viewModelNavigator.back();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickEditFiles();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.repeat
        flag 1 (0x2L): viewModel.lessons
        flag 2 (0x4L): viewModel.countDownloaded
        flag 3 (0x8L): viewModel.chromeCastAvailable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.countDownloaded.get() == 0 ? @drawable/download_off : @drawable/download_on
        flag 7 (0x80L): viewModel.countDownloaded.get() == 0 ? @drawable/download_off : @drawable/download_on
        flag 8 (0x100L): viewModel.chromeCastAvailable.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.chromeCastAvailable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
