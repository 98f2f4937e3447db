/*
 * Abstract base that keeps the PlayerContentPageViewModel in the @Bindable field mViewModel. The
 * subclass implements setViewModel and passes its observed field count to ViewDataBinding;
 * getViewModel returns the last value, which is null before any set.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentPageViewModel;

public abstract class FragmentPlayerContentPageBinding extends ViewDataBinding {
  @Bindable
  protected PlayerContentPageViewModel mViewModel;

  protected FragmentPlayerContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PlayerContentPageViewModel viewModel);

  @Nullable
  public PlayerContentPageViewModel getViewModel() {
    return mViewModel;
  }
}
