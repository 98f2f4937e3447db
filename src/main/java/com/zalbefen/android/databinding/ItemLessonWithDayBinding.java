/*
 * Abstract base for a lesson row that also carries a Day. It exposes four views as public fields,
 * passed in by the subclass constructor: the download and downloadDay icons, the itemView row and
 * the progressBar. It keeps three @Bindable values, mDay, mId and mLesson; the setters are left to
 * the subclass, and each getter returns its field.
 */
package com.zalbefen.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalbefen.android.models.Day;
import com.zalbefen.android.models.Lesson;

public abstract class ItemLessonWithDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView downloadDay;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected Day mDay;

  /**
   * Here the row number is an Integer, whereas ItemLessonBinding and ItemBlockBinding hold it as a
   * String.
   */
  @Bindable
  protected Integer mId;

  @Bindable
  protected Lesson mLesson;

  protected ItemLessonWithDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView download, ImageView downloadDay, LinearLayout itemView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.downloadDay = downloadDay;
    this.itemView = itemView;
    this.progressBar = progressBar;
  }

  public abstract void setDay(@Nullable Day day);

  @Nullable
  public Day getDay() {
    return mDay;
  }

  public abstract void setId(@Nullable Integer id);

  @Nullable
  public Integer getId() {
    return mId;
  }

  public abstract void setLesson(@Nullable Lesson lesson);

  @Nullable
  public Lesson getLesson() {
    return mLesson;
  }
}
