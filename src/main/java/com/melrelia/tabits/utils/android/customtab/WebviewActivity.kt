/*
 * Shows one web page in a WebView, taking the address from the "extra.url" intent extra and using
 * it as the screen title. The up arrow in the action bar closes the activity.
 */
package com.melrelia.tabits.utils.android.customtab

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.melrelia.tabits.R

class WebviewActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.wtn_activity_webview)

    // Without this extra, url is null and loadUrl(url!!) throws, so every caller must supply it.
    val url = intent.getStringExtra("extra.url")

    val webview = findViewById<WebView>(R.id.wtn_webview)!!

    // Setting a WebViewClient keeps link navigation inside this WebView instead of passing it to
    // another app.
    webview.webViewClient = WebViewClient()

    val webSettings = webview.settings
    webSettings.javaScriptEnabled = true

    title = url

    // The theme must provide an action bar, or the !! throws here.
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    webview.loadUrl(url!!)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
