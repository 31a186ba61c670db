/*
 * Maps this module's four layout ids to their generated data-binding classes for the data binding
 * framework. A static table turns each layout id into a local number from 1 to 4. getDataBinder
 * switches on that number and checks the root view's tag before it builds a binding. Two holder
 * classes give the reverse lookups: layout tag to layout id, and BR id to name.
 * collectDependencies names the mappers of the base library and of two other modules, so that
 * layouts declared there can be resolved as well.
 */
package com.jalveria.ito.videocall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.databinding.ActivityCallBindingImpl;
import com.jalveria.ito.videocall.databinding.CallFragmentBinding;
import com.jalveria.ito.videocall.databinding.CallItemBindingImpl;
import com.jalveria.ito.videocall.databinding.FragmentIncomingCallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    // A layout id that is not in this table reads back as 0 from SparseIntArray.get, so both
    // getDataBinder overloads return null for it.
    layoutIds = new SparseIntArray(4);
    layoutIds.put(com.jalveria.ito.videocall.LayoutRes.activityCallLayout, 1);
    layoutIds.put(com.jalveria.ito.videocall.LayoutRes.fragmentCallLayout, 2);
    layoutIds.put(com.jalveria.ito.videocall.LayoutRes.fragmentCallFailedLayout, 3);
    layoutIds.put(com.jalveria.ito.videocall.LayoutRes.fragmentIncomingCallLayout, 4);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnolor.base.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mapper, View view, int layoutId) {
    // Example: layoutId LayoutRes.activityCallLayout gives local id 1. A root tagged
    // "layout/activity_call_0" then gets a new ActivityCallBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a miss. Only an unknown layout id
      // returns null quietly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string. Any other value throws and the message shows the
          // tag it got.
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_call_0".equals(tag)) {
            return new CallFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_call_failed_0".equals(tag)) {
            return new CallItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_failed is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_incoming_call_0".equals(tag)) {
            return new FragmentIncomingCallBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incoming_call is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For every layout, including known ones, this
      // overload then returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the table in InnerLayoutIdLookup. A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that has no entry, so an unknown BR id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class it is initialised the first time sKeys is read, not when the mapper
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.callDuration, "callDuration");
      sKeys.put(BR.muted, "muted");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holds the same four tag strings that getDataBinder checks. Both places must change together
   * when a layout tag changes.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_call_0", com.jalveria.ito.videocall.LayoutRes.activityCallLayout);
      sKeys.put("layout/fragment_call_0", com.jalveria.ito.videocall.LayoutRes.fragmentCallLayout);
      sKeys.put("layout/fragment_call_failed_0", com.jalveria.ito.videocall.LayoutRes.fragmentCallFailedLayout);
      sKeys.put("layout/fragment_incoming_call_0", com.jalveria.ito.videocall.LayoutRes.fragmentIncomingCallLayout);
    }
  }
}
