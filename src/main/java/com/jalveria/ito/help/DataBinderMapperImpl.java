/*
 * Data binding mapper for a module with no bound layouts of its own. Its lookup table is empty, so
 * every layout id resolves to 0. Both getDataBinder overloads therefore return null without
 * looking at a view's tag, and getLayoutId and convertBrIdToString always answer 0 and null.
 * collectDependencies names three other mappers, in a fixed order, for the data binding runtime to
 * consult instead.
 */
package com.jalveria.ito.help;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of new mapper instances is built on every call; the capacity of 3 is the number
    // of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnolor.base.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = InnerLayoutIdLookup.sKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = InnerLayoutIdLookup.sKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created with capacity 0 and never filled, so get returns its default 0 for any key.
     */
    public static final SparseIntArray sKeys = new SparseIntArray(0);
  }
}
