/*
 * Abstract base for the block-list binding, holding the bindable BlockListViewModel. The subclass
 * implements setViewModel and passes 1 as _localFieldCount for its single observed LiveData slot.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.main.block_list.BlockListViewModel;

public abstract class FragmentBlockListBinding extends ViewDataBinding {
  @Bindable
  protected BlockListViewModel mViewModel;

  protected FragmentBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BlockListViewModel viewModel);

  @Nullable
  public BlockListViewModel getViewModel() {
    return mViewModel;
  }
}
