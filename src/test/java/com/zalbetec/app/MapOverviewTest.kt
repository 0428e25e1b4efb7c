package com.zalbetec.app

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.spots.UserPreferences
import com.zalbetec.app.Screen.settle
import com.zalbetec.app.Screen.waitForText
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.SavedSpotEntity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map overview: a marker per spot that opens it, the permission card, the provider picks the tiles. */
@RunWith(RobolectricTestRunner::class)
class MapOverviewTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        // No network: the map never reaches a tile server here.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        AppDatabase.instance = null
        runBlocking {
            UserPreferences(app).setOnboardingCompleted()
            val dao = AppDatabase.getInstance(app).getPinDao()
            dao.upsert(SavedSpotEntity(id = "a", label = "Grey van", latitude = 48.2, longitude = 16.37, createdAtEpochMs = 1L))
            dao.upsert(SavedSpotEntity(id = "b", label = "Red car", latitude = 48.21, longitude = 16.38, createdAtEpochMs = 2L))
        }
    }

    @Test
    fun markersPerSpotOpenTheirSpotAndTheProviderPicksTheTiles() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Grey van")
            compose.onNodeWithContentDescription("Map").performClick()
            // Location is not allowed: the map offers the permission card.
            compose.waitForText("Allow location to show where you are on the map.")
            var map: MapView? = null
            scenario.onActivity { map = Screen.viewIn(it.window.decorView, MapView::class.java) ?: error("no map shown") }
            val markers = map!!.overlays.filterIsInstance<Marker>()
            assertEquals(setOf(48.2 to 16.37, 48.21 to 16.38), markers.map { it.position.latitude to it.position.longitude }.toSet())
            assertEquals("Mapnik", map!!.tileProvider.tileSource.name())

            // Another provider, chosen in settings, gives a new map view with that provider's tiles.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Red car")
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.onNodeWithText("Carto").performScrollTo().performClick()
            compose.settle { runBlocking { UserPreferences(app).mapProviderFlow.first() } == "carto" }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Red car")
            compose.onNodeWithContentDescription("Map").performClick()
            compose.settle {
                scenario.onActivity { map = Screen.viewIn(it.window.decorView, MapView::class.java) }
                map?.tileProvider?.tileSource?.name() == "CartoLight"
            }
            // Google's map needs a Maps key, which this build has none of: the map falls back to the standard tiles.
            scenario.onActivity { it.viewModel.setMapProvider("google") }
            compose.settle {
                scenario.onActivity { map = Screen.viewIn(it.window.decorView, MapView::class.java) }
                map?.tileProvider?.tileSource?.name() == "Mapnik"
            }

            // A tap on the "Grey van" marker opens that spot's detail. osmdroid hit-tests a marker
            // where it was last drawn, so the map is drawn first as the screen would.
            scenario.onActivity {
                val m = map!!
                m.draw(Canvas(Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888)))
                val p = m.projection.toPixels(m.overlays.filterIsInstance<Marker>().single { it.title == "Grey van" }.position, null)
                val t = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                    m.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x.toFloat(), p.y - 5f, 0))
            }
            // The tap is confirmed once the double-tap time has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.waitForText("Reminder title")
            scenario.onActivity { assertEquals("Grey van", Screen.texts(it).first { t -> t == "Grey van" || t == "Red car" }) }
        }
    }

    @Test
    fun aRenamedSpotRedrawsItsMarkerWithOneLocationListener() {
        Screen.hereAt(app, 48.2, 16.37)
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Grey van")
            compose.onNodeWithContentDescription("Map").performClick()
            var map: MapView? = null
            compose.settle {
                scenario.onActivity { map = Screen.viewIn(it.window.decorView, MapView::class.java) }
                map != null
            }
            val listeners = lm.locationUpdateListeners.size
            // The spot is renamed while the map shows, as a sync would: its marker follows, and the
            // rebuilt location layer replaces the old one's listener.
            runBlocking { AppDatabase.getInstance(app).getPinDao().run { upsert(getSpotById("a")!!.copy(label = "Blue van")) } }
            compose.settle { map!!.overlays.filterIsInstance<Marker>().any { it.title == "Blue van" } }
            assertEquals(listeners, lm.locationUpdateListeners.size)
        }
    }
}
