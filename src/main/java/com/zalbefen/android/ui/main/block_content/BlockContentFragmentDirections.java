/*
 * Forwards the global PDF action for a given lesson to MainDirections, so this screen offers that
 * action through its own class.
 */
package com.zalbefen.android.ui.main.block_content;

import androidx.annotation.NonNull;

import com.zalbefen.android.MainDirections;
import com.zalbefen.android.models.Lesson;

public class BlockContentFragmentDirections {
  private BlockContentFragmentDirections() {
  }

  @NonNull
  public static MainDirections.ActionGlobalPdfFragment actionGlobalPdfFragment(
      @NonNull Lesson lesson) {
    return MainDirections.actionGlobalPdfFragment(lesson);
  }
}
