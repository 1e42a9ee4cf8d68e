/*
 * Forwards calls from a WebView page's JavaScript to the Inglis host by casting the held Context.
 */
package t.me.blakeblame.daisuki_theheradonis_

import android.content.Context
import android.webkit.JavascriptInterface

/**
 * The context must be an Inglis, or each forwarding call throws ClassCastException.
 */
internal class JSI(private val context: Context) {

    @JavascriptInterface
    fun finishGame() {
        (context as Inglis).fin()
    }

    @JavascriptInterface
    fun setStorage(key: String?, value: String?) {
        // A null key or value is dropped silently.
        if (key != null && value != null) (context as Inglis).setStorage(key, value)
    }

    @JavascriptInterface
    fun getStorage(key: String?): String? {
        // A null or empty key returns an empty string without reaching Inglis.
        return if (key?.isNotEmpty() == true) (context as Inglis).getStorage(key) else ""
    }

    @JavascriptInterface
    fun close() = (context as Inglis).finishGame()

    @JavascriptInterface
    fun stopMovie() {
    }

    @JavascriptInterface
    fun openUrl(url: String?) {
        (context as Inglis).openUrl(url)
    }


}
