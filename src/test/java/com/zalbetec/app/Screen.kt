package com.zalbetec.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.AnnotatedString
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

    private fun all(n: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        out += n
        n.children.forEach { all(it, out) }
        return out
    }

    /** The merged node that shows [label] (text or description) and offers the action, as a user finds it. */
    private fun nodeWith(activity: Activity, label: String, canType: Boolean): SemanticsNode {
        idle()
        val r = root(activity.window.decorView) ?: error("no screen")
        return all(r.semanticsOwner.rootSemanticsNode).firstOrNull { n ->
            val shown = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            label in shown && n.config.contains(if (canType) SemanticsActions.SetText else SemanticsActions.OnClick)
        } ?: error("nothing offers '$label': ${texts(activity)}")
    }

    fun click(activity: Activity, label: String) {
        nodeWith(activity, label, false).config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    fun type(activity: Activity, label: String, value: String) {
        nodeWith(activity, label, true).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        idle()
    }

    /** Runs the main looper until [condition] holds. */
    fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(50)
        }
    }

    /** Waits until [condition] holds, running the main looper meanwhile: the app's stores answer off it. */
    fun ComposeTestRule.settle(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        waitUntil(timeoutMs) { idle(); condition() }
    }

    /** Waits until [text] shows. */
    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) =
        settle(timeoutMs) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
