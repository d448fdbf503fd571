/*
 * Reads the show count from a GradeDialogStore, then shows GradeDialog on an AppCompatActivity.
 * After the looper runs, the count must have grown by one and the store must still allow showing.
 * Clicking the like text must dismiss the dialog and turn isShowGradeDialog false.
 */
package com.ralbenex.accountservices.grade

import androidx.appcompat.app.AppCompatActivity
import app.grade.GradeDialogStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rate dialog counts one showing; "like" sends the user to rate and the store stops further showings. */
@RunWith(RobolectricTestRunner::class)
class GradeDialogTest {

    @Test
    fun oneShowingIsCountedAndLikeStopsTheDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val store = GradeDialogStore()
        val shown = store.getShowGradeDialogCount()
        val dialog = GradeDialog(activity)
        dialog.show()
        // The count is checked only after idling, since the show may finish in queued main-thread
        // work.
        ShadowLooper.idleMainLooper()
        assertEquals(shown + 1, store.getShowGradeDialogCount())
        assertTrue(store.isShowGradeDialog())

        dialog.binding.likeText.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(store.isShowGradeDialog())
    }
}
