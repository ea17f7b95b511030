/*
 * Maps layout resource ids to their binding classes so a binding object can be built for an
 * inflated view. A static table turns each of ten layout ids into an index from 1 to 10, and the
 * single-view getDataBinder switches on that index. It builds a binding only when the view's tag
 * is exactly the expected "layout/<name>_0" string. Layouts not in the table give null, so other
 * mappers can handle them, and collectDependencies names the base adapters mapper as the only
 * other one. The array overload never builds a binding: it returns null or throws.
 */
package com.evmerio.tabatatimer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmerio.tabatatimer.databinding.ActivityAboutBinding2;
import com.evmerio.tabatatimer.databinding.ActivityCreateBinding2;
import com.evmerio.tabatatimer.databinding.ActivityMainBinding2;
import com.evmerio.tabatatimer.databinding.ActivityStopwatchBinding;
import com.evmerio.tabatatimer.databinding.ActivityTimerBinding2;
import com.evmerio.tabatatimer.databinding.ItemAboutBinding;
import com.evmerio.tabatatimer.databinding.ItemLapBinding;
import com.evmerio.tabatatimer.databinding.ItemNavigationBinding;
import com.evmerio.tabatatimer.databinding.ItemSectionTitleBinding;
import com.evmerio.tabatatimer.databinding.ItemWorkoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are switch indices from 1 to 10. A missing key reads as 0
   * from SparseIntArray, and that 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIds;

  static {
    // The capacity of 10 fits the ten entries. The map is filled through a local first so the
    // static final field is assigned exactly once, already complete.
    SparseIntArray tmpMap = new SparseIntArray(10);
    tmpMap.put(com.evmerio.tabatatimer.R.layout.activity_about, 1);
    tmpMap.put(R.layout.activity_create, 2);
    tmpMap.put(R.layout.activity_main, 3);
    tmpMap.put(R.layout.activity_stopwatch, 4);
    tmpMap.put(R.layout.activity_timer, 5);
    tmpMap.put(R.layout.item_about, 6);
    tmpMap.put(R.layout.item_lap, 7);
    tmpMap.put(R.layout.item_navigation, 8);
    tmpMap.put(R.layout.item_section_title, 9);
    tmpMap.put(R.layout.item_workout, 10);
    layoutIds = tmpMap;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the base adapters mapper from the data binding library, and it is
    // returned as this mapper's dependency.
    ArrayList<DataBinderMapper> result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.item_lap gives 7 and leads to case 7. An unknown id gives 0, skips the
    // whole block and falls through to the null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a null tag throws here, before any case compares the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own exact tag string. Any other tag, such as
      // "layout/item_lap_1" reaching case 7, throws IllegalArgumentException, and the message
      // includes the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_create_0".equals(tag)) {
            return new ActivityCreateBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_stopwatch_0".equals(tag)) {
            return new ActivityStopwatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stopwatch is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_timer_0".equals(tag)) {
            return new ActivityTimerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_about_0".equals(tag)) {
            return new ItemAboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_lap_0".equals(tag)) {
            return new ItemLapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lap is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_navigation_0".equals(tag)) {
            return new ItemNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_navigation is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_section_title_0".equals(tag)) {
            return new ItemSectionTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_workout_0".equals(tag)) {
            return new ItemWorkoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_workout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before layoutIds is read.
    if(views == null || views.length == 0) {
      return null;
    } else
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() != null) {
        return null;
      }
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }
}
