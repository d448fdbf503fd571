/*
 * Starts PermissionActivity through startPermissionActivity and checks that the intent targets it.
 * It then finds the Compose root under the window's decor view and reads the merged semantics
 * tree. Clickable nodes are taken as permission rows. The row whose texts include "Read contacts"
 * must also show "Go to settings", and invoking its click action must make the activity request
 * READ_CONTACTS alone.
 */
package com.ralbenex.accountservices.ui

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.startPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The permission page lists the app's permissions with their state and asks for one. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    /**
     * Depth-first search for the first view that is a Compose root; returns null when the tree
     * holds none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Gives a node's text strings, or an empty list when it has no Text property.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun listsPermissionsAndRequestsTheDeniedOne() {
        AccountConfig.instance.permissionPageConfig.permissionActivity = PermissionActivity::class.java
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        home.startPermissionActivity()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val root = composeRoot(page.window.decorView)!!
        // With merging on, each clickable row node also carries its children's texts, so one node
        // holds both the permission name and its state.
        val rows = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val contacts = rows.first { "Read contacts" in texts(it) }
        assertTrue(texts(contacts).toString(), "Go to settings" in texts(contacts))

        contacts.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(page).lastRequestedPermission?.requestedPermissions?.single())
    }
}
