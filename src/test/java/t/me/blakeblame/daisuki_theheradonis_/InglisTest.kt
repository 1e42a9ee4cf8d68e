/*
 * Starts Inglis under Robolectric and drives the JSI object taken from its WebView, checking the
 * loaded page, stored preferences, the browser intent and finishing; each start() builds a fresh
 * activity and replaces the inglis field.
 */
package t.me.blakeblame.daisuki_theheradonis_

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InglisTest {

    private lateinit var inglis: Inglis
    /**
     * Reads the WebView that onCreate set as the content view of the most recently started
     * activity.
     */
    private val web get() = shadowOf(inglis).contentView as WebView

    private fun start(): JSI {
        inglis = Robolectric.buildActivity(Inglis::class.java).setup().get()
        return shadowOf(web).getJavascriptInterface("JSI") as JSI
    }

    @Test
    fun startShowsGamePage() {
        start()
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals("file:///android_asset/index.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun storageKeepsValuesAcrossStarts() {
        val jsi = start()
        jsi.setStorage("score", "7")
        jsi.setStorage(null, "x")
        jsi.setStorage("none", null)
        jsi.setStorage("", "e")
        assertEquals("", jsi.getStorage(""))
        // A second start builds a new activity, yet the value is still there because it lives in
        // preferences, not in the activity.
        assertEquals("7", start().getStorage("score"))
        // The exact map shows that the calls with a null key or a null value stored nothing, while
        // the empty key was kept.
        assertEquals(mapOf("score" to "7", "" to "e"), inglis.getPreferences(0).all)
    }

    @Test
    fun openUrlOpensBrowser() {
        start().openUrl("https://x.org/")
        val sent = shadowOf(inglis).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://x.org/", sent.dataString)
    }

    @Test
    fun finishGameAndCloseEndTheScreen() {
        start().finishGame()
        assertTrue(inglis.isFinishing)
        // A fresh activity is started so that close() is checked on one that is not already
        // finishing.
        start().close()
        assertTrue(inglis.isFinishing)
    }
}
