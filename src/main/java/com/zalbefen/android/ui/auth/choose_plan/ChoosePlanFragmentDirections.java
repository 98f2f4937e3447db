/*
 * Exposes one argument-less navigation action, action_choosePlanFragment_to_authFragment, as
 * NavDirections; the private constructor keeps the class static-only.
 */
package com.zalbefen.android.ui.auth.choose_plan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalbefen.android.R;

public class ChoosePlanFragmentDirections {
  private ChoosePlanFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChoosePlanFragmentToAuthFragment() {
    return new ActionOnlyNavDirections(R.id.action_choosePlanFragment_to_authFragment);
  }
}
