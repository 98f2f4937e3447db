/*
 * Holds the single required "lesson" argument of the PDF screen and converts it to and from a
 * Bundle. fromBundle reads an incoming Bundle and rejects a lesson that is missing or null.
 * toBundle writes the lesson back under the same key, choosing Parcelable or Serializable packing.
 * Builder can start from a Lesson or copy an existing instance, then replace the lesson. Each
 * instance copies entries into its own map, so later Builder changes leave built instances
 * unchanged.
 */
package com.zalbefen.android.ui.main.pdf;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zalbefen.android.models.Lesson;

import java.io.Serializable;
import java.util.HashMap;

public class PdfFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PdfFragmentArgs() {
  }

  private PdfFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PdfFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PdfFragmentArgs __result = new PdfFragmentArgs();
    // Points the Bundle at the app's class loader so that a Parcelable Lesson can be rebuilt from
    // it. With the default loader, reading an app class can fail.
    bundle.setClassLoader(PdfFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lesson")) {
      // Checks that the declared Lesson type can live in a Bundle before reading it. Bundle.get
      // returns the value in whichever form it was stored.
      if (Parcelable.class.isAssignableFrom(Lesson.class) || Serializable.class.isAssignableFrom(Lesson.class)) {
        Lesson lesson = (Lesson) bundle.get("lesson");
        if (lesson == null) {
          throw new IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("lesson", lesson);
      } else {
        throw new UnsupportedOperationException(Lesson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The lesson has no default value, so a Bundle without it cannot describe a valid PDF
      // screen.
      throw new IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Lesson getLesson() {
    return (Lesson) arguments.get("lesson");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lesson")) {
      Lesson lesson = (Lesson) arguments.get("lesson");
      // Same packing rule as reading: Parcelable first, then Serializable, and any other type
      // throws at this point.
      if (Parcelable.class.isAssignableFrom(Lesson.class) || lesson == null) {
        __result.putParcelable("lesson", Parcelable.class.cast(lesson));
      } else if (Serializable.class.isAssignableFrom(Lesson.class)) {
        __result.putSerializable("lesson", Serializable.class.cast(lesson));
      } else {
        throw new UnsupportedOperationException(Lesson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PdfFragmentArgs that = (PdfFragmentArgs) object;
    if (arguments.containsKey("lesson") != that.arguments.containsKey("lesson")) {
      return false;
    }
    // Equality rests only on the lesson, because no action id is involved here.
    if (getLesson() != null ? !getLesson().equals(that.getLesson()) : that.getLesson() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a lesson hash of 7 gives 31*1+7 = 38.
    result = 31 * result + (getLesson() != null ? getLesson().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PdfFragmentArgs{"
        + "lesson=" + getLesson()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PdfFragmentArgs original) {
      // Copies the entries, so calling setLesson on this builder does not change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Lesson lesson) {
      if (lesson == null) {
        throw new IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson", lesson);
    }

    @NonNull
    public PdfFragmentArgs build() {
      // The private constructor copies the map, so reusing the builder after build leaves this
      // result unchanged.
      PdfFragmentArgs result = new PdfFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLesson(@NonNull Lesson lesson) {
      if (lesson == null) {
        throw new IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson", lesson);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Lesson getLesson() {
      return (Lesson) arguments.get("lesson");
    }
  }
}
