/*
 * For the PDF screen, exposes the app-wide action that opens a PDF screen for a Lesson, by passing
 * the request on to MainDirections.
 */
package com.zalbefen.android.ui.main.pdf;

import androidx.annotation.NonNull;

import com.zalbefen.android.MainDirections;
import com.zalbefen.android.models.Lesson;

public class PdfFragmentDirections {
  private PdfFragmentDirections() {
  }

  @NonNull
  public static MainDirections.ActionGlobalPdfFragment actionGlobalPdfFragment(@NonNull Lesson lesson) {
    return MainDirections.actionGlobalPdfFragment(lesson);
  }
}
