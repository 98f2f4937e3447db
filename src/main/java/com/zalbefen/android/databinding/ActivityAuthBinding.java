/*
 * Abstract base for the activity_auth binding. It holds the bindable ui.auth AuthViewModel and its
 * getter, while the concrete subclass implements setViewModel to store the field and schedule a
 * rebind.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.auth.AuthViewModel;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @Bindable
  protected AuthViewModel mViewModel;

  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }
}
