/*
 * Abstract base for the all-page binding. It holds the bindable AllPageViewModel and its getter,
 * while the subclass implements setViewModel to store the field, mark it dirty and schedule a
 * rebind.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.main.block_content.all_page.AllPageViewModel;

public abstract class FragmentAllPageBinding extends ViewDataBinding {
  @Bindable
  protected AllPageViewModel mViewModel;

  protected FragmentAllPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AllPageViewModel viewModel);

  @Nullable
  public AllPageViewModel getViewModel() {
    return mViewModel;
  }
}
