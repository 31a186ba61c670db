/*
 * Resolves the login module's three layouts to their binding classes. A layout id is first mapped
 * through layoutIds to a small local code. If the id is known, the inflated root view's tag must
 * be present and must equal the expected layout string, and then the matching binding
 * implementation is built on that view. Unknown layout ids yield null, and collectDependencies
 * lists three other mappers for the data binding runtime to consult. getLayoutId and
 * convertBrIdToString are reverse lookups, from tag to layout id and from binding variable id to
 * its name.
 */
package com.jalveria.ito.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.login.databinding.LoginFragmentBindingImpl;
import com.jalveria.ito.login.databinding.LogoutReasonFragmentBindingImpl;
import com.jalveria.ito.login.databinding.ResetPasswordFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * that a layout id does not belong to this module.
   */
  private static final int LAYOUT_LOGINFRAGMENT = 1;

  private static final int LAYOUT_LOGOUTREASONFRAGMENT = 2;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 3;

  /**
   * Maps each LayoutIds value to its local code; it is filled once in the static block and only
   * read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.jalveria.ito.login.LayoutIds.loginFragment, LAYOUT_LOGINFRAGMENT);
    layoutIds.put(com.jalveria.ito.login.LayoutIds.logoutReasonFragment, LAYOUT_LOGOUTREASONFRAGMENT);
    layoutIds.put(com.jalveria.ito.login.LayoutIds.resetPasswordFragment, LAYOUT_RESETPASSWORDFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnolor.base.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For LayoutIds.loginFragment, id is 1 and the tag must be exactly "layout/login_fragment_0",
    // or IllegalArgumentException is thrown. Any layout id outside the table gives 0, and the
    // method falls through to return null.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked against its expected string, so
        // this fails before any binding is built.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(id) {
          case  LAYOUT_LOGINFRAGMENT: {
            if ("layout/login_fragment_0".equals(tag)) {
              return new LoginFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGOUTREASONFRAGMENT: {
            if ("layout/logout_reason_fragment_0".equals(tag)) {
              return new LogoutReasonFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for logout_reason_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_RESETPASSWORDFRAGMENT: {
            if ("layout/reset_password_fragment_0".equals(tag)) {
              return new ResetPasswordFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // None of the three layouts is handled for several root views, so this overload returns null
    // after the tag check. It returns null at once for a null or empty array.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup. An unknown tag also returns 0, because get
    // gives null and the ternary maps null to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Maps the two binding variable ids to their names for convertBrIdToString.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each expected root tag maps to its LayoutIds
     * value, for example "layout/login_fragment_0" to LayoutIds.loginFragment.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/login_fragment_0", LayoutIds.loginFragment);
      sKeys.put("layout/logout_reason_fragment_0", LayoutIds.logoutReasonFragment);
      sKeys.put("layout/reset_password_fragment_0", LayoutIds.resetPasswordFragment);
    }
  }
}
