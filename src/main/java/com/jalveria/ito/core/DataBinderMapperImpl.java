/*
 * Turns inflated views into typed binding objects for twelve app layouts, and maps layout tags and
 * binding-variable ids back to names. A layout resource id is first translated through layoutIds
 * into a small local code. That code picks a switch branch, which accepts the view only when its
 * tag is the exact matching string and then builds the binding class for that layout. getLayoutId
 * walks the other way, from a tag string to a resource id, and convertBrIdToString turns variable
 * ids into names. Layouts outside the twelve yield null here, and two further mappers are offered
 * through collectDependencies.
 */
package com.jalveria.ito.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.databinding.BannerItemBindingImpl;
import com.jalveria.ito.core.databinding.BannerListBindingImpl;
import com.jalveria.ito.core.databinding.BatteryOptimizationBindingImpl;
import com.jalveria.ito.core.databinding.ContainerBindingImpl;
import com.jalveria.ito.core.databinding.ContainerHostBindingImpl;
import com.jalveria.ito.core.databinding.FragmentBindingImpl;
import com.jalveria.ito.core.databinding.FragmentHostBindingImpl;
import com.jalveria.ito.core.databinding.ImageBindingImpl;
import com.jalveria.ito.core.databinding.ImageBindingImpl2;
import com.jalveria.ito.core.databinding.KeyTagActivationBindingImpl;
import com.jalveria.ito.core.databinding.KeyTagScannerBindingImpl;
import com.jalveria.ito.core.databinding.PermissionButtonsBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local layout codes run from 1 to 12 and must stay above zero. SparseIntArray.get reports a
   * missing key as 0, and getDataBinder treats any value not greater than 0 as an unknown layout.
   */
  private static final int LAYOUT_BANNERERRORITEM = 1;

  private static final int LAYOUT_BANNERVIEW = 2;

  private static final int LAYOUT_BASELAYOUT = 3;

  private static final int LAYOUT_BATTERYOPTIMIZATIONFRAGMENT = 4;

  private static final int LAYOUT_KEYTAGACTIVATEDFRAGMENT = 5;

  private static final int LAYOUT_KEYTAGACTIVATION = 6;

  private static final int LAYOUT_KEYTAGSCANNERACTIVITY = 7;

  private static final int LAYOUT_KEYTAGSCANNERFRAGMENT = 8;

  private static final int LAYOUT_KEYTAGWIZARDCONTAINERFRAGMENT = 9;

  private static final int LAYOUT_PERMISSIONCONTENTFRAGMENT = 10;

  private static final int LAYOUT_PERMISSIONFRAGMENT = 11;

  private static final int LAYOUT_PLACEHOLDERFRAGMENT = 12;

  /**
   * Each key is a layout resource id and each value one of the local codes above, and the capacity
   * 12 matches the entries put below. A layout added here also needs a switch branch in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(12);

  static {
    layoutIds.put(com.telnolor.kone.residential.R.layout.banner_error_item, LAYOUT_BANNERERRORITEM);
    layoutIds.put(com.telnolor.kone.residential.R.layout.banner_view, LAYOUT_BANNERVIEW);
    layoutIds.put(com.telnolor.kone.residential.R.layout.base_layout, LAYOUT_BASELAYOUT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.battery_optimization_fragment, LAYOUT_BATTERYOPTIMIZATIONFRAGMENT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.key_tag_activated_fragment, LAYOUT_KEYTAGACTIVATEDFRAGMENT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.key_tag_activation, LAYOUT_KEYTAGACTIVATION);
    layoutIds.put(com.telnolor.kone.residential.R.layout.key_tag_scanner_activity, LAYOUT_KEYTAGSCANNERACTIVITY);
    layoutIds.put(com.telnolor.kone.residential.R.layout.key_tag_scanner_fragment, LAYOUT_KEYTAGSCANNERFRAGMENT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.key_tag_wizard_container_fragment, LAYOUT_KEYTAGWIZARDCONTAINERFRAGMENT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.permission_content_fragment, LAYOUT_PERMISSIONCONTENTFRAGMENT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.permission_fragment, LAYOUT_PERMISSIONFRAGMENT);
    layoutIds.put(com.telnolor.kone.residential.R.layout.placeholder_fragment, LAYOUT_PLACEHOLDERFRAGMENT);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added, and each call returns a new list holding new mapper
    // instances.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnolor.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layout ids come back as 0 from the sparse array, so they skip the whole block and
    // the method returns null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag throws instead of returning null
      // because no branch could match it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERERRORITEM: {
          // Each branch demands the exact tag string, the layout name plus the suffix _0. Any
          // other tag, for example layout/banner_view_0 arriving with the banner_error_item layout
          // id, throws IllegalArgumentException naming the received tag.
          if ("layout/banner_error_item_0".equals(tag)) {
            return new BannerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_error_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERVIEW: {
          if ("layout/banner_view_0".equals(tag)) {
            return new BannerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELAYOUT: {
          if ("layout/base_layout_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTERYOPTIMIZATIONFRAGMENT: {
          if ("layout/battery_optimization_fragment_0".equals(tag)) {
            return new BatteryOptimizationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for battery_optimization_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYTAGACTIVATEDFRAGMENT: {
          if ("layout/key_tag_activated_fragment_0".equals(tag)) {
            // Binding class names do not follow layout names here: key_tag_activated_fragment
            // builds ImageBindingImpl while placeholder_fragment builds ImageBindingImpl2, so
            // match changes by layout, not by class name.
            return new ImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_tag_activated_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYTAGACTIVATION: {
          if ("layout/key_tag_activation_0".equals(tag)) {
            return new KeyTagActivationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_tag_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYTAGSCANNERACTIVITY: {
          if ("layout/key_tag_scanner_activity_0".equals(tag)) {
            return new FragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_tag_scanner_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYTAGSCANNERFRAGMENT: {
          if ("layout/key_tag_scanner_fragment_0".equals(tag)) {
            return new KeyTagScannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_tag_scanner_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYTAGWIZARDCONTAINERFRAGMENT: {
          if ("layout/key_tag_wizard_container_fragment_0".equals(tag)) {
            return new FragmentHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_tag_wizard_container_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONCONTENTFRAGMENT: {
          if ("layout/permission_content_fragment_0".equals(tag)) {
            return new PermissionButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_content_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONFRAGMENT: {
          if ("layout/permission_fragment_0".equals(tag)) {
            return new ContainerHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOLDERFRAGMENT: {
          if ("layout/placeholder_fragment_0".equals(tag)) {
            return new ImageBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for placeholder_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds; every known id either returns a binding
    // or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup; otherwise only the first view's tag is
    // consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag or a RuntimeException is thrown; the
      // switch below has no branches, so the call otherwise returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags not among the twelve keys both give 0, so callers can read 0 as not
    // found; for example layout/banner_view_0 returns the banner_view resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids never put, so only 0, BR.entry and BR.viewModel resolve
    // to names, and any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so its table is built on the first use of convertBrIdToString, not when
   * the mapper class loads.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.entry, "entry");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag a branch accepts and
   * each value its layout resource id, so both tables must be edited together.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/banner_error_item_0", com.telnolor.kone.residential.R.layout.banner_error_item);
      sKeys.put("layout/banner_view_0", com.telnolor.kone.residential.R.layout.banner_view);
      sKeys.put("layout/base_layout_0", com.telnolor.kone.residential.R.layout.base_layout);
      sKeys.put("layout/battery_optimization_fragment_0", com.telnolor.kone.residential.R.layout.battery_optimization_fragment);
      sKeys.put("layout/key_tag_activated_fragment_0", com.telnolor.kone.residential.R.layout.key_tag_activated_fragment);
      sKeys.put("layout/key_tag_activation_0", com.telnolor.kone.residential.R.layout.key_tag_activation);
      sKeys.put("layout/key_tag_scanner_activity_0", com.telnolor.kone.residential.R.layout.key_tag_scanner_activity);
      sKeys.put("layout/key_tag_scanner_fragment_0", com.telnolor.kone.residential.R.layout.key_tag_scanner_fragment);
      sKeys.put("layout/key_tag_wizard_container_fragment_0", com.telnolor.kone.residential.R.layout.key_tag_wizard_container_fragment);
      sKeys.put("layout/permission_content_fragment_0", com.telnolor.kone.residential.R.layout.permission_content_fragment);
      sKeys.put("layout/permission_fragment_0", com.telnolor.kone.residential.R.layout.permission_fragment);
      sKeys.put("layout/placeholder_fragment_0", com.telnolor.kone.residential.R.layout.placeholder_fragment);
    }
  }
}
