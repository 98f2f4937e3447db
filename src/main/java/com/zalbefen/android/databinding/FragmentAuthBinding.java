/*
 * Abstract base for the fragment_auth binding. The subclass constructor passes in the logo
 * ImageView, which is exposed as a public field. The bindable view model is the ui.auth.auth
 * AuthViewModel, a different class from the one the activity binding holds.
 */
package com.zalbefen.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.auth.auth.AuthViewModel;

public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @Bindable
  protected AuthViewModel mViewModel;

  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }
}
