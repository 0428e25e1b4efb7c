package com.zalbetec.app

import B0.F0_2

import U4.v_2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.U_2
import androidx.lifecycle.V_2

import app.spots.l

import d.C_2
import app.ui.D_2
import app.ui.k_2
import app.ui.m_2
import app.ui.n_2
import app.ui.o_2
import app.ui.p_2
import app.ui.q_2

import e.e_2

import g.h_2

import kotlin.jvm.internal.A_2

import main.MainContent
import main.MainFactoryProducer
import main.MainOwnerProducer

import results.ActivityResultHandler

import viewmodel.MainViewModel

class MainActivity : k_2() {

    val viewModelLazy: l

    val activityResultLauncher: h_2

    val viewModel: MainViewModel
        get() = viewModelLazy.value as MainViewModel

    /**
     * Runs during construction, so the result launcher exists before onCreate.
     */
    init {
        val factoryProducer = MainFactoryProducer(this, 0)
        val viewModelClass = A_2.a(MainViewModel::class.java)
        val storeProducer = MainOwnerProducer(this, 0)
        val extrasProducer = MainOwnerProducer(this, 1)
        // The view model is not created here, only on first read of viewModel.
        val lazy = c5.l()
        lazy.a = viewModelClass
        lazy.b = storeProducer
        lazy.c = factoryProducer
        lazy.d = extrasProducer
        viewModelLazy = lazy
        val contract = U_2(6)
        val callback = ActivityResultHandler(this, 12)
        val registry = this.s
        // The counter makes each registration key unique.
        activityResultLauncher = registry.c("activity_rq#" + r.getAndIncrement(), this, contract, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge: transparent status bar, scrimmed navigation bar
        val detectDarkMode = C_2.b
        val statusBarStyle = D_2(0, 0, detectDarkMode)
        val navigationBarStyle = D_2(m_2.a, m_2.b, detectDarkMode)
        val decorView = window.decorView
        // Both flags come from the same detector applied to the decor view's resources.
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val sdk = Build.VERSION.SDK_INT
        // The implementation is picked by API level: 30 and up, 29, 28, then older.
        val edgeToEdge: n_2 = if (sdk >= 30) {
            q_2()
        } else if (sdk >= 29) {
            p_2()
        } else if (sdk >= 28) {
            o_2()
        } else {
            n_2()
        }
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.a(window)

        // Only a non-null link from the launch intent is queued on the view model.
        val deepLink = v_2.B(intent)
        if (deepLink != null) {
            viewModel.pendingDeepLink.l(null, deepLink)
        }

        val content = X.a_2(627904735, MainContent(this, 1), true)
        // If the content root already holds a compose view, its content is replaced instead of
        // adding a second view.
        val existing = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as? F0_2
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val composeView = F0_2(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val rootView = window.decorView
            // Each owner is set only when absent, so one already on the decor view is kept.
            if (V_2.f(rootView) == null) {
                V_2.j(rootView, this)
            }
            if (V_2.g(rootView) == null) {
                V_2.k(rootView, this)
            }
            if (v_2.E(rootView) == null) {
                v_2.U(rootView, this)
            }
            setContentView(composeView, e_2.a)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new one.
        setIntent(intent)
        val deepLink = v_2.B(intent)
        if (deepLink != null) {
            viewModel.pendingDeepLink.l(null, deepLink)
        }
    }
}
