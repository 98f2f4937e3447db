/*
 * Declares the binding type for fragment_block_content. It exposes the layout's id-bearing views
 * as final fields, holds the BlockContentViewModel slot for a subclass to fill, and offers static
 * inflate and bind factories. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its Object-component counterpart. Those counterparts
 * resolve the concrete binding through inflateInternal or bind with
 * R.layout.fragment_block_content.
 */
package com.zalbefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.zalbefen.android.R;
import com.zalbefen.android.ui.main.block_content.BlockContentViewModel;

public abstract class FragmentBlockContentBinding extends ViewDataBinding {
  /**
   * Only a subclass's setViewModel writes this field; getViewModel returns it and is null until a
   * model is set.
   */
  @Bindable
  protected BlockContentViewModel mViewModel;

  public final FrameLayout containerPlayer;

  public final PlayerView mediaPlayerView;

  public final MediaRouteButton mediaRouteButton;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed through to
   * ViewDataBinding.
   */
  protected FragmentBlockContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerPlayer, PlayerView mediaPlayerView, MediaRouteButton mediaRouteButton,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPlayer = containerPlayer;
    this.mediaPlayerView = mediaPlayerView;
    this.mediaRouteButton = mediaRouteButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BlockContentViewModel viewModel);

  @Nullable
  public BlockContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout parameters for the inflated
    // root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockContentBinding>inflateInternal(inflater, R.layout.fragment_block_content, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not applied when inflating.
    return ViewDataBinding.<FragmentBlockContentBinding>inflateInternal(inflater, R.layout.fragment_block_content, null, false, component);
  }

  @NonNull
  public static FragmentBlockContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBlockContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class select the binding class for this view.
    return (FragmentBlockContentBinding)bind(component, view, R.layout.fragment_block_content);
  }
}
