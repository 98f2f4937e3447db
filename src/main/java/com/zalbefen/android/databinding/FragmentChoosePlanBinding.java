/*
 * Abstract base that keeps the ChoosePlanViewModel in the @Bindable field mViewModel. The subclass
 * implements setViewModel, and getViewModel returns the last stored value, which is null until one
 * is set.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.auth.choose_plan.ChoosePlanViewModel;

public abstract class FragmentChoosePlanBinding extends ViewDataBinding {
  @Bindable
  protected ChoosePlanViewModel mViewModel;

  protected FragmentChoosePlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChoosePlanViewModel viewModel);

  @Nullable
  public ChoosePlanViewModel getViewModel() {
    return mViewModel;
  }
}
