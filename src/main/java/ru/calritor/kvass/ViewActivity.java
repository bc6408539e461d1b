/*
 * Shows one recipe page in a WebView, chosen by the integer "Position" extra that MainActivity
 * puts in the starting intent. Values 0 to 15 load the bundled assets p0.html to p15.html. Any
 * other value, such as the -1 that indexOf gives for an unmatched title, shows an inline error
 * page. The share menu is built the same way as in MainActivity.
 */
package ru.calritor.kvass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ShareActionProvider;

public class ViewActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view);
    Bundle extras = getIntent().getExtras();
    extras.getString("Title");
    // Bundle.getInt returns 0 when the key is absent, so a start without "Position" opens the
    // first recipe.
    int pos = extras.getInt("Position");
    WebView webView = findViewById(R.id.webView3);
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    
    // This chain matches loading "p" + pos + ".html" for pos from 0 to 15. Adding a title in
    // MainActivity needs both a new branch here and a new asset, otherwise the new title falls
    // into the error page.
    if(pos == 0)
    	webView.loadUrl("file:///android_asset/p0.html");
    else
    if(pos == 1)
    	webView.loadUrl("file:///android_asset/p1.html");
    else
    if(pos == 2)
    	webView.loadUrl("file:///android_asset/p2.html");
    else
    if(pos == 3)
    	webView.loadUrl("file:///android_asset/p3.html");
    else
    if(pos == 4)
    	webView.loadUrl("file:///android_asset/p4.html");
    else
    if(pos == 5)
    	webView.loadUrl("file:///android_asset/p5.html");
    else
    if(pos == 6)
    	webView.loadUrl("file:///android_asset/p6.html");
    else
    if(pos == 7)
    	webView.loadUrl("file:///android_asset/p7.html");
    else
    if(pos == 8)
    	webView.loadUrl("file:///android_asset/p8.html");
    else
    if(pos == 9)
    	webView.loadUrl("file:///android_asset/p9.html");
    else
    if(pos == 10)
    	webView.loadUrl("file:///android_asset/p10.html");
    else
    if(pos == 11)
    	webView.loadUrl("file:///android_asset/p11.html");
    else
    if(pos == 12)
    	webView.loadUrl("file:///android_asset/p12.html");
    else
    if(pos == 13)
    	webView.loadUrl("file:///android_asset/p13.html");
    else
    if(pos == 14)
    	webView.loadUrl("file:///android_asset/p14.html");
    else
    if(pos == 15)
    	webView.loadUrl("file:///android_asset/p15.html");
    else {
  	  // Reached when pos is below 0 or above 15.
  	  String htmlText = "<html><body><h1>Error</h1><p>Данные не найдены...</p></body></html>";
  	  // The error markup is passed inline rather than loaded from an asset; "about:blank" is given
  	  // as its history URL.
  	  webView.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", "about:blank");
    }
  }
  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_bar_share_menu, menu);        
		MenuItem item = menu.findItem(R.id.menu_item_share);
		ShareActionProvider myShareActionProvider = (ShareActionProvider)item.getActionProvider();
		Intent myIntent = new Intent();        

		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT, "Рецепты кваса");
		myIntent.setType("text/plain");
		myShareActionProvider.setShareIntent(myIntent);
		return true;
	}
}
