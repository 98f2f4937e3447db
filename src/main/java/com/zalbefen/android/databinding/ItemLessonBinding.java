/*
 * Abstract base for a lesson row. It exposes the download ImageView as a public field, passed in
 * by the subclass constructor, and keeps two @Bindable values, the row number text mId and the
 * Lesson mItem. The getters return the last values, which are null before any set.
 */
package com.zalbefen.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.models.Lesson;

public abstract class ItemLessonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView download;

  @Bindable
  protected String mId;

  @Bindable
  protected Lesson mItem;

  protected ItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView download) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
  }

  public abstract void setId(@Nullable String id);

  @Nullable
  public String getId() {
    return mId;
  }

  public abstract void setItem(@Nullable Lesson item);

  @Nullable
  public Lesson getItem() {
    return mItem;
  }
}
