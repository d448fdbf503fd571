// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview, not served): a RecyclerView with a progress and an empty view.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class EasyRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final TextView emptyView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are ignored and the progress and empty views are fixed, a platform
        // ProgressBar and a "No data" label, whereas EasyRecyclerView inflates both from layouts
        // named in its XML attributes and also wraps the list in a pull-to-refresh layout.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText("No data");
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showRecycler();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        watch(adapter);
        recyclerView.setAdapter(adapter);
        showFor(adapter);
    }

    /** Shows the progress view until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter<?> adapter) {
        watch(adapter);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            show(progressView);
        } else {
            showRecycler();
        }
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showRecycler() {
        show(recyclerView);
    }

    private void show(View view) {
        recyclerView.setVisibility(view == recyclerView ? VISIBLE : INVISIBLE);
        progressView.setVisibility(view == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
    }

    private void showFor(RecyclerView.Adapter<?> adapter) {
        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    private void watch(RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showFor(adapter);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showFor(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showFor(adapter);
            }
        });
    }
}
