/*
 * Inflates the home layout through its generated binding under the app theme. It checks for the
 * pager, for four bottom navigation items, and that the last item is ll_me, the same order as
 * AppStart.TABS.
 */
package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;


import com.soldadex.pclone.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void homeLayoutInflatesWithItsPinnedIds() {
        // The theme wrapper lets the layout's themed attributes resolve when the layout is
        // inflated outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_Phonemove);
        assertEquals("layout/activity_main",
                context.getResources().getResourceName(R.layout.activity_main).split(":")[1]);
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.getRoot().findViewById(R.id.vp_main));
        assertEquals(4, binding.bottomNavigation.getMenu().size());
        assertEquals(R.id.ll_me, binding.bottomNavigation.getMenu().getItem(3).getItemId());
    }
}
