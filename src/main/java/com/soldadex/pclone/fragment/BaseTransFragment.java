/*
 * Shared selection logic for pages that list FileInfoBean items with a select-all text toggle.
 * clickThing wires item clicks to flip one item's flag and wires tvSele clicks to tvClick, which
 * selects or clears everything. After each change the toggle text is recomputed and the host
 * activity is told through showSelctVis whether anything is selected. setTv must be called before
 * clickThing, which uses tvSele.
 */
package com.soldadex.pclone.fragment;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.activity.AddPrivateFileActivity;
import com.soldadex.pclone.activity.TransActivity;
import com.soldadex.pclone.model.FileInfoBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTransFragment extends BaseFragment {

    public RecyclerArrayAdapter<FileInfoBean> adapter;
    public AppCompatTextView tvSele;


    /**
     * A running count of selected items. Item clicks change it by one, and tvClick sets it to 0 or
     * to the item count; it is never recomputed from the beans.
     */
    int selectValue = 0;

    public BaseTransFragment() {
        // The subclass supplies the adapter, which is built while this constructor runs.
        adapter = getRecyclerArrayAdapter();
    }

    private void checkAll() {
        boolean isSele = true;
        // An empty list shows the select-all label, since there is nothing to cancel.
        if (adapter.getAllData().size() == 0) {
            isSele = false;
            tvSele.setText(R.string.all_sele);
        } else {
            for (FileInfoBean fileInfoBean : adapter.getAllData()) {
                if (!fileInfoBean.isSelect()) {
                    isSele = false;
                    break;
                }
            }
        }
        if (isSele) {
            tvSele.setText(R.string.cancel_all);
        } else {
            tvSele.setText(R.string.all_sele);
        }
    }

    private void hasCheck() {
        boolean isSele = false;
        for (FileInfoBean fileInfoBean : adapter.getAllData()) {
            if (fileInfoBean.isSelect()) {
                isSele = true;
                break;
            }
        }
        showSelctVis(isSele);
    }

    /**
     * Returns true for an empty list. tvClick only calls it once the list has items.
     */
    private boolean isALL() {
        boolean isSele = true;
        for (FileInfoBean fileInfoBean : adapter.getAllData()) {
            if (!fileInfoBean.isSelect()) {
                isSele = false;
                break;
            }
        }
        return isSele;
    }

    public void clickThing() {
        adapter.setOnItemClickListener(position -> {
            FileInfoBean fileInfoBean = adapter.getItem(position);
            // The flag lives in the bean, so getSelectData and later label checks see this change.
            fileInfoBean.setSelect(!fileInfoBean.isSelect());

            if (fileInfoBean.isSelect()) {
                selectValue++;
            } else {
                selectValue--;
            }
            adapter.notifyItemChanged(position);
            checkAll();
            hasCheck();
        });

        tvSele.setOnClickListener(view -> tvClick());
    }


    public List<FileInfoBean> getSelectData() {
        List<FileInfoBean> infoBeans = new ArrayList<>();
        for (FileInfoBean fileInfoBean : adapter.getAllData()) {
            if (fileInfoBean.isSelect()) {
                infoBeans.add(fileInfoBean);
            }
        }
        return infoBeans;
    }

    public int getSelectValue() {
        return selectValue;
    }


    public abstract RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter();

    public void setTv(AppCompatTextView tvSelePP) {
        this.tvSele = tvSelePP;
    }

    /**
     * Only TransActivity and AddPrivateFileActivity hosts receive the state, tagged with
     * getFlag(); any other host is ignored.
     */
    public void showSelctVis(boolean isSele) {
        FragmentActivity activity = getActivity();
        if (activity instanceof TransActivity) {
            ((TransActivity) activity).showSelect(getFlag(), isSele);
        } else if (activity instanceof AddPrivateFileActivity) {
            ((AddPrivateFileActivity) activity).showSelect(getFlag(), isSele);
        }
    }

    public int getFlag() {
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void tvClick() {
        if (adapter.getAllData().size() == 0) {
            return;
        }
        boolean isSele = isALL();
        // Example: with 3 items and 2 selected, isALL is false, so all 3 become selected,
        // selectValue becomes 3, the label switches to cancel_all and the host is told items are
        // selected. Pressing again clears all 3 and sets the count to 0.
        selectValue = isSele ? 0 : adapter.getAllData().size();
        for (FileInfoBean fileInfoBean : adapter.getAllData()) {
            fileInfoBean.setSelect(!isSele);
        }
        showSelctVis(!isSele);
        tvSele.setText(isSele ? R.string.all_sele : R.string.cancel_all);

        adapter.notifyDataSetChanged();


    }
}
