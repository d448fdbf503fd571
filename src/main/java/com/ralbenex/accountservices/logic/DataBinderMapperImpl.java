/*
 * Maps this module's one data binding layout, bgas_sub_description_google, to its binding class
 * for the data binding framework. layoutIdMap turns the layout resource id into local index 1, and
 * the single-view getDataBinder checks the root view's tag before building
 * BgasSubDescriptionGoogleBindingImpl. LayoutIds maps that same tag string back to the resource id
 * for getLayoutId. collectDependencies adds the base adapters, accountservices and commonbase
 * mappers.
 */
package com.ralbenex.accountservices.logic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown layout id, so 0
     * means the layout is not handled here.
     */
    private static final int LAYOUT_BGASSUBDESCRIPTIONGOOGLE = 1;
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.bgas_sub_description_google, LAYOUT_BGASSUBDESCRIPTIONGOOGLE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For the known layout the tag must match the exact string below, and any other
            // non-null tag throws IllegalArgumentException. An unmapped layout id skips this block
            // and returns null.
            switch(localizedLayoutId) {
                case  LAYOUT_BGASSUBDESCRIPTIONGOOGLE: {
                    // This tag string must stay identical to the key in LayoutIds, or getLayoutId
                    // and this check disagree.
                    if ("layout/bgas_sub_description_google_0".equals(tag)) {
                        return new BgasSubDescriptionGoogleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bgas_sub_description_google is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // The tag is still checked for a multi-view root, but no case builds a binding here. A
        // known layout whose first view has a tag therefore returns null.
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
        // A null or unknown tag gives 0, the same value that marks an unmapped layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all", so any other id returns null.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralbenex.accountservices.DataBinderMapperImpl());
        result.add(new com.ralbenex.commonbase.DataBinderMapperImpl());
        return result;
    }

    public abstract static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public abstract static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

        static {
            layoutIds.put("layout/bgas_sub_description_google_0", R.layout.bgas_sub_description_google);
        }
    }
}
