package com.zalbetec.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Reads what the app shows: the texts of its Compose semantics tree. */
object Screen {
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity (with [intent], if given) as the system does. */
    fun start(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }

    /**
     * Closes what [start] opened and runs the looper dry: Compose's frame clock is one per thread, so a
     * frame still pending when a test ends would keep every later screen in this JVM from redrawing.
     */
    fun closeAll() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        idle()
    }

    /**
     * Runs the main looper's due tasks; a bound, since an open menu animates frame after frame. State
     * changes are announced first, as Compose's test rule does: a later test's looper no longer runs the
     * process-wide announcer that Compose started in the first.
     */
    fun idle() {
        Snapshot.sendApplyNotifications()
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 500) looper.runOneTask()
    }

    /** The first view of [type] in the tree under [v]. */
    fun <T> viewIn(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewIn(g.getChildAt(it), type) } }

    private fun collect(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
        n.children.forEach { collect(it, out) }
    }

    /** The Compose roots of every window shown (the activity's and its popups', topmost last). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.mapNotNull { viewIn(it, ViewRootForTest::class.java) }
    }

    fun texts(activity: Activity): List<String> {
        idle()
        return mutableListOf<String>().also { out -> roots().forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode, out) } }
    }

    private fun all(n: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        out += n
        n.children.forEach { all(it, out) }
        return out
    }

    /** The merged node that shows [label] (text or description) and offers the action, as a user finds it. */
    private fun nodeWith(activity: Activity, label: String, canType: Boolean): SemanticsNode {
        idle()
        return roots().reversed().flatMap { all(it.semanticsOwner.rootSemanticsNode) }.firstOrNull { n ->
            val shown = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            label in shown && n.config.contains(if (canType) SemanticsActions.SetText else SemanticsActions.OnClick)
        } ?: error("nothing offers '$label': ${texts(activity)}")
    }

    fun click(activity: Activity, label: String) {
        nodeWith(activity, label, false).config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** The merged nodes offering [action] that show no text or description (icons and fields the code leaves unlabelled). */
    private fun unlabeled(action: SemanticsPropertyKey<*>, nodes: List<SemanticsNode> = roots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }) = nodes.filter { n ->
        n.config.contains(action) && n.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            n.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    /** Clicks the [index]-th unlabelled clickable, in screen-tree order; negative counts from the end. */
    fun clickUnlabeled(activity: Activity, index: Int) {
        idle()
        val nodes = unlabeled(SemanticsActions.OnClick)
        nodes[if (index < 0) nodes.size + index else index].config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Clicks the [n]-th unlabelled clickable after the text [label], in screen-tree order. */
    fun clickAfter(activity: Activity, label: String, n: Int) {
        idle()
        val nodes = roots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        val start = nodes.indexOfFirst { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        check(start >= 0) { "no '$label': ${texts(activity)}" }
        unlabeled(SemanticsActions.OnClick, nodes.drop(start))[n].config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Types [value] into the one text field that shows no label. */
    fun typeUnlabeled(activity: Activity, value: String) {
        idle()
        unlabeled(SemanticsActions.SetText).single().config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        idle()
    }

    /** Puts the host at [lat], [lon], with location (and camera) allowed. */
    fun hereAt(app: Application, lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
        })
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
