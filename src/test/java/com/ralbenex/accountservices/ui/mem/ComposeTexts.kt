package com.ralbenex.accountservices.ui.mem

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The merged semantics nodes of an activity's Compose content and its open dialogs (no Compose test library is served). */
private fun nodes(activity: Activity): List<SemanticsNode> {
    // Collects every Compose root in the tree, not just the first.
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    // Compose dialogs are windows of their own
    val windows = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
    // Merged nodes carry their children's texts, so a clickable row matches on the label inside
    // it.
    return windows.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
}

/**
 * Content descriptions are included so icon-only buttons such as "Back" can be matched.
 */
private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** The texts (and content descriptions) the activity's Compose content shows now. */
fun composeTexts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

/** Clicks the clickable node that shows [text]. */
fun clickText(activity: Activity, text: String) {
    // Matching is on whole texts, so "Pay" never matches "Pay now". A text shown only on a node
    // that can't be clicked is skipped, and first throws if nothing matches.
    val node = nodes(activity).first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // Idling runs the recomposition and posted work before the next read.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds (work on other threads may take a while), at most ~10 s. */
fun idleUntil(done: () -> Boolean) {
    // 200 rounds of 50 ms come to about 10 s. On timeout it returns silently, and the caller's
    // assertions report the failure.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}
