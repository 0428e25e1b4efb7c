package com.zalbetec.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.Shadows.shadowOf

/** Reads what the app shows: the texts of its Compose semantics tree. */
object Screen {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun root(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun collect(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
        n.children.forEach { collect(it, out) }
    }

    fun texts(activity: Activity): List<String> {
        idle()
        val r = root(activity.window.decorView) ?: return emptyList()
        return mutableListOf<String>().also { collect(r.semanticsOwner.unmergedRootSemanticsNode, it) }
    }

    /** Waits until [text] shows: the app's stores and flows answer off the main thread. */
    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) {
        waitUntil(timeoutMs) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
