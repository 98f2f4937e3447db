/*
 * Builds the navigation action that carries a Lesson. The factory rejects a null lesson and stores
 * it in a map. getArguments later packs it into a Bundle under "lesson", and the navigator pairs
 * that Bundle with getActionId.
 */
package com.zalbefen.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalbefen.android.models.Lesson;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the main navigation graph, reachable from any of its destinations.
 */
public class MainDirections {
  private MainDirections() {
  }

  @NonNull
  public static ActionGlobalPdfFragment actionGlobalPdfFragment(@NonNull Lesson lesson) {
    return new ActionGlobalPdfFragment(lesson);
  }

  public static class ActionGlobalPdfFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor puts the only key, "lesson".
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalPdfFragment(@NonNull Lesson lesson) {
      // @NonNull is only an annotation, so this check is what actually rejects a null lesson at
      // runtime.
      if (lesson == null) {
        throw new IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson", lesson);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lesson")) {
        Lesson lesson = (Lesson) arguments.get("lesson");
        // Parcelable wins when Lesson implements both interfaces; the test is on the class, so
        // every Lesson takes the same branch.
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
    public int getActionId() {
      // NavController.navigate(NavDirections) reads this id together with getArguments().
      return R.id.action_global_pdfFragment;
    }
  }
}
