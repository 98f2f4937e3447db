/*
 * Builds the navigation actions that leave the block list screen. One action carries a required
 * Block to the block content destination. The other hands off to the app-wide action in
 * MainDirections that opens the PDF screen for a Lesson. The block action keeps its argument in a
 * map and packs it into a Bundle only when getArguments is called. Equality and hashing combine
 * the block with the fixed action id.
 */
package com.zalbefen.android.ui.main.block_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalbefen.android.MainDirections;
import com.zalbefen.android.R;
import com.zalbefen.android.models.Block;
import com.zalbefen.android.models.Lesson;

import java.io.Serializable;
import java.util.HashMap;

public class BlockListFragmentDirections {
  private BlockListFragmentDirections() {
  }

  @NonNull
  public static ActionBlockListFragmentToBlockContentFragment actionBlockListFragmentToBlockContentFragment(
      @NonNull Block block) {
    // A null block is rejected inside the constructor, which throws IllegalArgumentException
    // before any action object exists.
    return new ActionBlockListFragmentToBlockContentFragment(block);
  }

  @NonNull
  public static MainDirections.ActionGlobalPdfFragment actionGlobalPdfFragment(@NonNull Lesson lesson) {
    // This returns the same action type that PdfFragmentDirections returns, so both screens share
    // one action id and one way of packing the lesson.
    return MainDirections.actionGlobalPdfFragment(lesson);
  }

  public static class ActionBlockListFragmentToBlockContentFragment implements NavDirections {
    /**
     * Maps argument names to values. Both writers reject null, so the "block" key is present from
     * construction onward.
     */
    private final HashMap arguments = new HashMap();

    private ActionBlockListFragmentToBlockContentFragment(@NonNull Block block) {
      if (block == null) {
        throw new IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("block", block);
    }

    @NonNull
    public ActionBlockListFragmentToBlockContentFragment setBlock(@NonNull Block block) {
      if (block == null) {
        throw new IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("block", block);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("block")) {
        Block block = (Block) arguments.get("block");
        // The test is on the declared Block class, not on the runtime object. Parcelable is
        // preferred and Serializable is the fallback. A Block that is neither fails only when the
        // arguments are read, not when the action is created.
        if (Parcelable.class.isAssignableFrom(Block.class) || block == null) {
          __result.putParcelable("block", Parcelable.class.cast(block));
        } else if (Serializable.class.isAssignableFrom(Block.class)) {
          __result.putSerializable("block", Serializable.class.cast(block));
        } else {
          throw new UnsupportedOperationException(Block.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Block getBlock() {
      return (Block) arguments.get("block");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBlockListFragmentToBlockContentFragment that = (ActionBlockListFragmentToBlockContentFragment) object;
      if (arguments.containsKey("block") != that.arguments.containsKey("block")) {
        return false;
      }
      // Blocks are compared with Block.equals, so whether two actions match depends on how Block
      // defines equality.
      if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, a block hash of 7 and an action id of 100 give 31*1+7 = 38, then 31*38+100 =
      // 1278.
      result = 31 * result + (getBlock() != null ? getBlock().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBlockListFragmentToBlockContentFragment(actionId=" + getActionId() + "){"
          + "block=" + getBlock()
          + "}";
    }

    @Override
    public int getActionId() {
      // This fixed resource id names the action in the navigation graph. The navigation controller
      // uses it to find the target destination.
      return R.id.action_blockListFragment_to_blockContentFragment;
    }
  }
}
