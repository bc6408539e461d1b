/*
 * Launches the app as a launcher would and prints what it shows, asserting nothing: the title, the
 * three tab labels, every list row, the URLs of both tab web views and the share text. The
 * activity class comes from the launcher intent's component rather than being named, so it follows
 * whatever the manifest makes the entry point.
 */
package ru.calritor.kvass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ActivityChooserModel;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ru.calritor.kvass");
    // Class.forName loads the component's class, and asSubclass fails before any create, start or
    // resume if that class is not an Activity.
    Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    System.out.println(a.getTitle());
    TabHost tabs = a.findViewById(android.R.id.tabhost);
    for (String tag : new String[] {"tag1", "tag2", "tag3"})
      System.out.println("[" + shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorLabel() + "]");
    ListView list = a.findViewById(R.id.lister);
    // Each row prints as the string form of its adapter item, indented under the tab labels.
    for (int i = 0; i < list.getCount(); i++) System.out.println("  " + list.getItemAtPosition(i));
    System.out.println(shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl());
    System.out.println(shadowOf((WebView) a.findViewById(R.id.webView2)).getLastLoadedUrl());
    // Reads the intent left in the shared default-history model after setup, without clearing the
    // model or building a menu first.
    Intent share = ActivityChooserModel.get(a, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
    System.out.println("Share: " + share.getStringExtra(Intent.EXTRA_TEXT));
  }
}
