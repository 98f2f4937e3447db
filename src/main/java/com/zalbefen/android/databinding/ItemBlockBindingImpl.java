/*
 * Maps four views (the root LinearLayout, two TextViews and an ImageView) and tracks three dirty
 * flags: 0x1 for id, 0x2 for item and 0x4 from invalidateAll. Each setter stores its value, marks
 * its flag, notifies listeners and requests a rebind. executeBindings then clears the flags and
 * updates only the views whose mask matches, so a change to id and a change to item are handled
 * separately.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one block row from two variables: id, the shown number, and item, whose title is shown
 * and whose status shows the done mark when it is not 0.
 */
public class ItemBlockBindingImpl extends ItemBlockBinding  {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, at indices 0 to 3; the null tables mean there are no included
        // layouts and no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, so the first pass sets the number, the
                // title and the mark together.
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
        // Variable id 2 goes to setId and id 3 to setItem; other ids report false. A value of the
        // wrong type throws ClassCastException in the cast.
        if (2 == variableId) {
            setId((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setItem((com.zalbefen.android.models.Block) variable);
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
        // Notifies property 2, the same id that setVariable routes to setId.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable com.zalbefen.android.models.Block Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so a setter called during this pass cannot
        // change a value between reads; its flag brings a further pass.
        java.lang.String id = mId;
        com.zalbefen.android.models.Block item = mItem;
        java.lang.String itemTitle = null;
        int itemStatus = 0;
        boolean itemStatusInt0 = false;
        int itemStatusInt0ViewGONEViewVISIBLE = 0;

        // A null item reads as status 0 and no title, which hides the done mark.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.status
                    itemStatus = item.getStatus();
                }

                // read item.status == 0
                itemStatusInt0 = (itemStatus) == (0);

                // read item.status == 0 ? View.GONE : View.VISIBLE
                itemStatusInt0ViewGONEViewVISIBLE = ((itemStatusInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, id);
        }
        // For example, setId alone marks 0x1, and 0x1 & 0x6 is 0, so this block is skipped: the
        // title and the mark keep their last values and only the number is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            this.mboundView3.setVisibility(itemStatusInt0ViewGONEViewVISIBLE);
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
