/*
 * Abstract base for a block row. It keeps two @Bindable values, the row number text mId and the
 * Block mItem; the subclass implements both setters, and the getters return the last values, which
 * are null before any set.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.models.Block;

public abstract class ItemBlockBinding extends ViewDataBinding {
  @Bindable
  protected String mId;

  @Bindable
  protected Block mItem;

  protected ItemBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setId(@Nullable String id);

  @Nullable
  public String getId() {
    return mId;
  }

  public abstract void setItem(@Nullable Block item);

  @Nullable
  public Block getItem() {
    return mItem;
  }
}
