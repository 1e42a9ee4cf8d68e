/*
 * Shows the bundled index.html in a JavaScript-enabled WebView with a JSI object exposed to its
 * scripts, and offers methods that finish the screen, store strings in this activity's private
 * preferences and open URLs.
 */
package t.me.blakeblame.daisuki_theheradonis_

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

class Inglis : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.addJavascriptInterface(JSI(this), "JSI")
        web.loadUrl("file:///android_asset/index.html")
        setContentView(web)
    }

    fun fin() = finish()

    fun finishGame() = finish()

    fun setStorage(key: String, value: String) = getPreferences(MODE_PRIVATE).edit().putString(key, value).apply()

    /**
     * Missing keys give the empty string, not null.
     */
    fun getStorage(key: String): String? = getPreferences(MODE_PRIVATE).getString(key, "")

    fun openUrl(url: String?) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
