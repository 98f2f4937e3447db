/*
 * Holds one required, non-null Block navigation argument under the key "block". fromBundle reads
 * and checks it from a Bundle, toBundle writes it back as a Parcelable or Serializable depending
 * on Block's type, and Builder creates new instances or copies existing ones. equals, hashCode and
 * toString look only at the block.
 */
package com.zalbefen.android.ui.main.block_content;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.zalbefen.android.models.Block;

import java.io.Serializable;
import java.util.HashMap;

public class BlockContentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "block" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private BlockContentFragmentArgs() {
  }

  private BlockContentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static BlockContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BlockContentFragmentArgs __result = new BlockContentFragmentArgs();
    // Sets the class loader so the Bundle can rebuild a Block stored as a Parcelable or
    // Serializable.
    bundle.setClassLoader(BlockContentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("block")) {
      // This check depends only on Block's type, so it gives the same result on every call.
      if (Parcelable.class.isAssignableFrom(Block.class) || Serializable.class.isAssignableFrom(Block.class)) {
        Block block = (Block) bundle.get("block");
        if (block == null) {
          throw new IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("block", block);
      } else {
        throw new UnsupportedOperationException(Block.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default value exists, so a bundle without "block" is rejected rather than producing
      // empty args.
      throw new IllegalArgumentException("Required argument \"block\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Block getBlock() {
    return (Block) arguments.get("block");
  }

  @Nullable
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("block")) {
      Block block = (Block) arguments.get("block");
      // Parcelable is chosen first, so a Block that implements both interfaces is stored as a
      // Parcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BlockContentFragmentArgs that = (BlockContentFragmentArgs) object;
    // Key presence is compared first, so args that lack "block" never equal args that hold one.
    if (arguments.containsKey("block") != that.arguments.containsKey("block")) {
      return false;
    }
    if (getBlock() != null ? !getBlock().equals(that.getBlock()) : that.getBlock() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a block whose hashCode is 5, the result is 31 * 1 + 5 = 36.
    result = 31 * result + (getBlock() != null ? getBlock().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlockContentFragmentArgs{"
        + "block=" + getBlock()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BlockContentFragmentArgs original) {
      // Copies the entries into the builder's own map, so setBlock on the builder leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Block block) {
      if (block == null) {
        throw new IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("block", block);
    }

    @NonNull
    public BlockContentFragmentArgs build() {
      // The private constructor copies the builder's map, so later setBlock calls do not alter
      // args that were already built.
      BlockContentFragmentArgs result = new BlockContentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBlock(@NonNull Block block) {
      if (block == null) {
        throw new IllegalArgumentException("Argument \"block\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("block", block);
      return this;
    }

    @NonNull
    public Block getBlock() {
      return (Block) arguments.get("block");
    }
  }
}
