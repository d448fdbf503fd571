/*
 * Launches the home screen with consent already recorded and selects each bottom navigation tab.
 * For each one it checks the pager's page, the class of the fragment on that page and that the
 * fragment is resumed.
 */
package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @After
    public void close() {
        AppStart.closeAll();
    }

    @Test
    public void bottomNavigationSwitchesTheFourTabs() throws Exception {
        App.editor.putBoolean("flag", true).commit();
        Activity activity = AppStart.launch();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        String[] pages = {"TransferPage", "ManagerPage", "PrivatePage", "MePage"};
        // Goes from the last tab down to the first, so every selection moves the pager off the
        // page it is on.
        for (int i = AppStart.TABS.length - 1; i >= 0; i--) {
            assertEquals(i, AppStart.selectTab(activity, AppStart.TABS[i]));
            // instantiateItem returns the fragment the adapter already holds for that position.
            Fragment page = (Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, i);
            assertEquals(pages[i], page.getClass().getSimpleName());
            // The page just selected must be resumed, not merely created.
            assertTrue(page.isResumed());
        }
    }
}
