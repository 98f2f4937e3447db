/*
 * Maps seven views, with the download icon at index 6 handed to the base class, and tracks three
 * dirty flags: 0x1 for id, 0x2 for item and 0x4 from invalidateAll. Each setter stores its value,
 * marks its flag and requests a rebind. executeBindings derives every value that depends on item
 * in one block and writes those only when item is dirty; it rewrites the number text only when id
 * is dirty.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalbefen.android.R;

/**
 * Binds one lesson row of the audio and video tabs from two variables: id, the shown number, and
 * item, the lesson. The lesson is shown as in item_lesson_with_day.
 */
public class ItemLessonBindingImpl extends ItemLessonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public ItemLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, at indices 0 to 6; the count has to cover index 6, which the
        // constructor reads for the download icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        // The download view, stored by the base class, has its binding tag cleared like the other
        // views.
        this.download.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and 0x5 masks, so the first pass writes the number and
                // every view that depends on item.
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
        // Variable ids 2 and 3 go to setId and setItem; other ids report false, and a value of the
        // wrong type throws ClassCastException.
        if (2 == variableId) {
            setId((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setItem((com.zalbefen.android.models.Lesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setId(@Nullable java.lang.String Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable com.zalbefen.android.models.Lesson Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a Lesson shows only after
        // setItem or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String id = mId;
        // Both variables are read into locals once, so a setter called during this pass cannot
        // change a value between reads.
        com.zalbefen.android.models.Lesson item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        int itemProgress = 0;
        int itemStatus = 0;
        boolean itemActive = false;
        int itemActiveMboundView3TextColor = 0;
        int itemStatusInt1ViewVisibleViewGone = 0;
        boolean itemProgressInt100ItemProgressInt0 = false;
        android.graphics.drawable.Drawable itemProgressInt100DownloadDrawable = null;

        // A null item reads as inactive, status 0 and progress 0, as in item_lesson_with_day.
        if ((dirtyFlags & 0x6L) != 0) {

                // The five lesson values are read only for a non-null item; the derived values
                // below are computed either way, from the defaults.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.active
                    itemActive = item.isActive();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.progress
                    itemProgress = item.getProgress();
                }

                // read item.active ? @color/yellow : @color/mainText
                itemActiveMboundView3TextColor = ((itemActive) ? (getColorFromResource(mboundView3, R.color.yellow)) : (getColorFromResource(mboundView3, R.color.mainText)));

                // read item.status == 1 ? View.VISIBLE : View.GONE
                itemStatusInt1ViewVisibleViewGone = (((itemStatus) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read item.progress == 100 || item.progress == 0
                itemProgressInt100ItemProgressInt0 = (((itemProgress) == (100)) ? (true) : ((itemProgress) == (0)));

                // read item.progress != 100 ? @drawable/download_off : @drawable/download_on
                itemProgressInt100DownloadDrawable = (((itemProgress) != (100)) ? (AppCompatResources.getDrawable(download.getContext(), R.drawable.download_off)) : (AppCompatResources.getDrawable(download.getContext(), R.drawable.download_on)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.download, itemProgressInt100DownloadDrawable);
            // The row is veiled while a download is under way, that is between 0 and 100.
            com.zalbefen.android.bind.Bind.tintColorActive(this.mboundView0, itemProgressInt100ItemProgressInt0);
            // Only status 1 shows this icon: status 1 gives VISIBLE, while 0 or 2 gives GONE.
            this.mboundView2.setVisibility(itemStatusInt1ViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            // The colour was resolved from the context of mboundView3: yellow for an active
            // lesson, and mainText otherwise, including when item is null.
            this.mboundView3.setTextColor(itemActiveMboundView3TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSubtitle);
            // The bar, the icon and the flag passed to Bind.tintColorActive all come from
            // item.progress. For example, progress 42 gives download_off, false and a bar at 42;
            // progress 100 gives download_on and true; progress 0 gives download_off and true.
            this.mboundView5.setProgress(itemProgress);
        }
        // 0x5 means id or invalidateAll. For example, setId alone marks 0x1, and 0x1 & 0x6 is 0,
        // so only this text is rewritten and the item views keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, id);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): id
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
