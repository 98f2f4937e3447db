/*
 * Abstract base that keeps the PdfViewModel in the @Bindable field mViewModel. The subclass
 * implements setViewModel and decides whether a change schedules a rebind; getViewModel returns
 * the last value, which is null before any set.
 */
package com.zalbefen.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.ui.main.pdf.PdfViewModel;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  @Bindable
  protected PdfViewModel mViewModel;

  protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PdfViewModel viewModel);

  @Nullable
  public PdfViewModel getViewModel() {
    return mViewModel;
  }
}
