/*
 * Maps layout ids and view tags to the concrete binding classes for eleven layouts. getDataBinder
 * turns a layout id into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the exact "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId runs the other way, from tag to layout id, and convertBrIdToString turns a bindable
 * id into its name using the numbering in BR. All three tables are filled in static blocks and
 * only read afterwards.
 */
package com.zalbefen.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalbefen.android.databinding.ActivityAuthBindingImpl;
import com.zalbefen.android.databinding.FragmentAllPageBindingImpl;
import com.zalbefen.android.databinding.FragmentAuthBindingImpl;
import com.zalbefen.android.databinding.FragmentBlockContentBindingImpl;
import com.zalbefen.android.databinding.FragmentBlockListBindingImpl;
import com.zalbefen.android.databinding.FragmentChoosePlanBindingImpl;
import com.zalbefen.android.databinding.FragmentPdfBindingImpl;
import com.zalbefen.android.databinding.FragmentPlayerContentPageBindingImpl;
import com.zalbefen.android.databinding.ItemBlockBindingImpl;
import com.zalbefen.android.databinding.ItemLessonBindingImpl;
import com.zalbefen.android.databinding.ItemLessonWithDayBindingImpl;
import java.util.HashMap;

/**
 * A null from getDataBinder, or 0 from getLayoutId, means the layout is not one of the eleven
 * handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;
  private static final int LAYOUT_FRAGMENTALLPAGE = 2;
  private static final int LAYOUT_FRAGMENTAUTH = 3;
  private static final int LAYOUT_FRAGMENTBLOCKCONTENT = 4;
  private static final int LAYOUT_FRAGMENTBLOCKLIST = 5;
  private static final int LAYOUT_FRAGMENTCHOOSEPLAN = 6;
  private static final int LAYOUT_FRAGMENTPDF = 7;
  private static final int LAYOUT_FRAGMENTPLAYERCONTENTPAGE = 8;
  private static final int LAYOUT_ITEMBLOCK = 9;
  private static final int LAYOUT_ITEMLESSON = 10;
  private static final int LAYOUT_ITEMLESSONWITHDAY = 11;

  /**
   * Capacity 11 matches the eleven entries below, keyed by the layoutId values that getDataBinder
   * receives.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each entry ties one layoutId to its index, and the index selects the switch case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_all_page, LAYOUT_FRAGMENTALLPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_block_content, LAYOUT_FRAGMENTBLOCKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_choose_plan, LAYOUT_FRAGMENTCHOOSEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.fragment_player_content_page, LAYOUT_FRAGMENTPLAYERCONTENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.item_block, LAYOUT_ITEMBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.item_lesson, LAYOUT_ITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalbefen.android.R.layout.item_lesson_with_day, LAYOUT_ITEMLESSONWITHDAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the item_lesson layout id yields 10 (LAYOUT_ITEMLESSON); any id not put in the
    // static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag checks and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not a miss, because the tag
      // decides which binding gets built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so only the unknown-layout path reaches
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw instead of failing a cast.
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          // The message carries the tag that was received, for example a tag written for a
          // different layout.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPAGE: {
          if ("layout/fragment_all_page_0".equals(tag)) {
            return new FragmentAllPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKCONTENT: {
          if ("layout/fragment_block_content_0".equals(tag)) {
            return new FragmentBlockContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKLIST: {
          if ("layout/fragment_block_list_0".equals(tag)) {
            return new FragmentBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPLAN: {
          if ("layout/fragment_choose_plan_0".equals(tag)) {
            return new FragmentChoosePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERCONTENTPAGE: {
          if ("layout/fragment_player_content_page_0".equals(tag)) {
            return new FragmentPlayerContentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_content_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCK: {
          if ("layout/item_block_0".equals(tag)) {
            return new ItemBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSON: {
          if ("layout/item_lesson_0".equals(tag)) {
            return new ItemLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONWITHDAY: {
          if ("layout/item_lesson_with_day_0".equals(tag)) {
            return new ItemLessonWithDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_with_day is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every view array, so these layouts are bound only through the single-view
    // overload above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_pdf_0" gives the fragment_pdf layout id; a tag missing from the
    // map gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 5 gives "viewModel"; an id with no entry gives null, since SparseArray.get returns
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class, so the table is built on the first call to convertBrIdToString rather
   * than when the mapper loads; its entries must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "day");
      sKeys.put(2, "id");
      sKeys.put(3, "item");
      sKeys.put(4, "lesson");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string expected there,
   * mapped to its layout id, and the table is built lazily on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_auth_0", com.zalbefen.android.R.layout.activity_auth);
      sKeys.put("layout/fragment_all_page_0", com.zalbefen.android.R.layout.fragment_all_page);
      sKeys.put("layout/fragment_auth_0", com.zalbefen.android.R.layout.fragment_auth);
      sKeys.put("layout/fragment_block_content_0", com.zalbefen.android.R.layout.fragment_block_content);
      sKeys.put("layout/fragment_block_list_0", com.zalbefen.android.R.layout.fragment_block_list);
      sKeys.put("layout/fragment_choose_plan_0", com.zalbefen.android.R.layout.fragment_choose_plan);
      sKeys.put("layout/fragment_pdf_0", com.zalbefen.android.R.layout.fragment_pdf);
      sKeys.put("layout/fragment_player_content_page_0", com.zalbefen.android.R.layout.fragment_player_content_page);
      sKeys.put("layout/item_block_0", com.zalbefen.android.R.layout.item_block);
      sKeys.put("layout/item_lesson_0", com.zalbefen.android.R.layout.item_lesson);
      sKeys.put("layout/item_lesson_with_day_0", com.zalbefen.android.R.layout.item_lesson_with_day);
    }
  }
}
