package com.ralbenex.accountservices.logic

import com.ralbenex.accountservices.ui.mem.signIn
import androidx.activity.ComponentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Mem as the app's home screen calls it: a signed-in user without membership gets the non-member path. */
@RunWith(RobolectricTestRunner::class)
class MemTest {

    @Test
    fun signedInUserWithoutMembershipTakesTheNonMemberPath() = runBlocking {
        signIn()

        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Mem.initAccount(home)
        assertTrue(Login.getInstance().isLoggedIn())
        // awaitMem returns false for a signed-in user without membership.
        assertFalse(Mem.awaitMem(home))
        val calls = ArrayList<String>()
        // launch calls the first lambda for non-members and the second for members, before it
        // returns here.
        Mem.launch(home, { calls.add("not member") }, { calls.add("member") })
        assertEquals(listOf("not member"), calls)
    }
}
