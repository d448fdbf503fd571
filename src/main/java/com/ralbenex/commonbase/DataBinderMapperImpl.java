/*
 * Maps this module's layouts to data-binding classes, and it knows only bgas_dialog_load. The
 * binding runtime asks it by layout id or by root-view tag and gets null for layouts it does not
 * own. The runtime also asks the base adapters mapper, which is listed as a dependency.
 */
package com.ralbenex.commonbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.databinding.BgasDialogLoadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module (what the binding compiler writes): owns bgas_dialog_load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BGASDIALOGLOAD = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(1);
    private static final SparseArray<String> BR_IDS = new SparseArray<>(1);

    static {
        // SparseIntArray.get returns 0 for unknown keys, which is why the internal code starts at
        // 1. Any other layout id misses the check in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bgas_dialog_load, LAYOUT_BGASDIALOGLOAD);
        LAYOUT_IDS.put("layout/bgas_dialog_load_0", R.layout.bgas_dialog_load);
        BR_IDS.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_BGASDIALOGLOAD) {
            Object tag = view.getTag();
            // The tag must be the one written into the inflated root. A different tag means the
            // view did not come from this layout, and it is refused.
            if ("layout/bgas_dialog_load_0".equals(tag)) {
                return new BgasDialogLoadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bgas_dialog_load is invalid. Received: " + tag);
        }
        // Null lets the runtime try the other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several roots, so the array form never binds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // Null and unknown tags both give 0.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_IDS.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
