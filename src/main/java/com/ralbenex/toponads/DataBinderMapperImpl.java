/*
 * Maps this module's data-binding layouts and binding IDs to ViewDataBinding objects. It names the
 * base adapters mapper as its one dependency for the data-binding runtime. Its tables are empty
 * except for the "_all" binding ID, so layout lookups return 0 and both getDataBinder overloads
 * return null.
 */
package com.ralbenex.toponads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout ID to its tag requirement. Because the table is empty, no layout needs a tag.
   */
  public static final SparseIntArray tagRequirements;

  static {
    tagRequirements = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BindingIdStrings.brIdStrings.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so the tag check is skipped for every layout
    // here.
    int tagRequirement = tagRequirements.get(layoutId);
    if (tagRequirement > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
       return null;
     }
    int tagRequirement = tagRequirements.get(layoutId);
    if (tagRequirement > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public abstract static class BindingIdStrings {
    public static final SparseArray<String> brIdStrings;
    static {
      brIdStrings = new SparseArray<String>(1);
      // ID 0 is the catch-all binding name.
      brIdStrings.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap;
    static {
      layoutIdMap = new HashMap<String, Integer>(0);
    }
  }
}
