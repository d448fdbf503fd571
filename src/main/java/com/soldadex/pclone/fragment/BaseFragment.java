/*
 * Turns ViewPager visibility hints into two hooks: onFragmentFirstVisible, run once the first time
 * the page is visible with a view, and onFragmentVisibleChange, run on each visible hint and on
 * each switch to hidden. onViewCreated caches the first root view and fires the hooks if the page
 * is already visible. setUserVisibleHint ignores hints until that cache exists. initVariable
 * resets all state in onCreate and in onDestroy.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    /**
     * Fragment当前状态是否可见
     */
    private boolean isFragmentVisible;

    /**
     * 是否是第一次可见
     */
    private boolean isFirstVisible;


    /**
     * 是否使用View复用：默认开启
     */
    private boolean isReuseView;

    private View rootView;

    /**
     * Starting state: not yet shown, not visible, no cached view, reuse on.
     */
    private void initVariable(){
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }
    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * Fragment数据初始化
     */
    public void onFragmentFirstVisible(){

    }

    /**
     * Fragment数据懒加载
     */
    public void onFragmentVisibleChange(boolean isVisible){
    }

    public void cancelAllCheck(){

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 重新初始化变量
         */
        initVariable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        /**
         * 缓存根视图
         */
        if(rootView == null){
            // onDestroyView leaves this cache set. A view created again in the same instance
            // therefore skips the visibility block, and with reuse on, super receives this first
            // view.
            rootView = view;

            if(getUserVisibleHint()){
                if(isFirstVisible){
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }

        /**
         * 是否使用view的复用，默认开启
         */
        if(isReuseView && rootView!= null){
            view = rootView;
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 对用户是否可见.
     * 使用ViewPager + Fragment 的时候回回调此方法
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before onViewCreated are dropped; onViewCreated checks
        // getUserVisibleHint itself to catch up.
        if(rootView == null){
            return;
        }

        /**
         * 第一次可见时先执行初始化
         */
        if(isFirstVisible && isVisibleToUser){
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        if(isVisibleToUser){
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        // The hidden callback fires only on a change from visible, so repeated false hints don't
        // repeat it. Repeated true hints do call onFragmentVisibleChange(true) again.
        if(isFragmentVisible){
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 设置是否复用View
     * @param isReuse
     */
    public void reuseView(boolean isReuse){
        this.isReuseView = isReuse;
    }
}
