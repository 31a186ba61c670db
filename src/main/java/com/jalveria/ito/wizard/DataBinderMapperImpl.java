/*
 * Maps the wizard module's four layouts to their binding classes. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag
 * must equal the expected layout tag string before the matching binding is built. getLayoutId runs
 * the other way, from tag string to resource id, and convertBrIdToString turns variable ids back
 * into names. collectDependencies lists the mappers of other modules alongside this one.
 */
package com.jalveria.ito.wizard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.wizard.databinding.WizardFragmentBindingImpl;
import com.jalveria.ito.wizard.databinding.WizardSummaryBindingImpl;
import com.jalveria.ito.wizard.databinding.WizardSummaryElevatorItemBindingImpl;
import com.jalveria.ito.wizard.databinding.WizardSummaryFacilityItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTLAUNCHER = 1;

    private static final int LAYOUT_SUMMARYLAYOUT = 2;

    private static final int LAYOUT_SUMMARYELEVATORITEM = 3;

    private static final int LAYOUT_SUMMARYFACILITYITEM = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wizardFragmentLayout, LAYOUT_FRAGMENTLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wizardSummaryLayout, LAYOUT_SUMMARYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wizardSummaryElevatorItemLayout, LAYOUT_SUMMARYELEVATORITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.wizardSummaryFacilityItemLayout, LAYOUT_SUMMARYFACILITYITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances on each call; the capacity 3 matches the three
        // entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.telnolor.base.DataBinderMapperImpl());
        result.add(new com.jalveria.ito.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id reads back as 0, fails the check below and falls through to a null
        // result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is an error here, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTLAUNCHER: {
                    // The tag must equal this string exactly; a view with any other tag under this
                    // layout id throws IllegalArgumentException instead of being bound.
                    if ("layout/wizard_fragment_0".equals(tag)) {
                        return new WizardFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wizard_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SUMMARYLAYOUT: {
                    if ("layout/wizard_summary_0".equals(tag)) {
                        return new WizardSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wizard_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_SUMMARYELEVATORITEM: {
                    if ("layout/wizard_summary_elevator_item_0".equals(tag)) {
                        return new WizardSummaryElevatorItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wizard_summary_elevator_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SUMMARYFACILITYITEM: {
                    if ("layout/wizard_summary_facility_item_0".equals(tag)) {
                        return new WizardSummaryFacilityItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wizard_summary_facility_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; for each of the four known layouts the method
            // still returns null once the tag is present.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Id 0 is named _all, and wizardSummaryViewModel is given the name viewModel.
      sKeys.put(0, "_all");
      sKeys.put(DataBindingIds.facilityEntry, "facilityEntry");
      sKeys.put(DataBindingIds.wizardSummaryViewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(4);

    static {
      // Keys are the same tag strings getDataBinder compares against, so each tag maps back to the
      // resource id that leads to its binding.
      sKeys.put("layout/wizard_fragment_0", LayoutIds.wizardFragmentLayout);
      sKeys.put("layout/wizard_summary_0", LayoutIds.wizardSummaryLayout);
      sKeys.put("layout/wizard_summary_elevator_item_0", LayoutIds.wizardSummaryElevatorItemLayout);
      sKeys.put("layout/wizard_summary_facility_item_0", LayoutIds.wizardSummaryFacilityItemLayout);
    }
  }
}
