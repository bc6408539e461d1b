/*
 * Drives the kvass recipe app under Robolectric. Each test launches the main screen from the
 * package's launcher intent and checks its tabs, its 16-row recipe list and the asset pages its
 * web views load. A row click is followed into the detail screen by building that activity from
 * the intent the click started. The last test checks the share intent that both screens publish.
 */
package ru.calritor.kvass;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ActivityChooserModel;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ShareActionProvider;
import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KvassTest {
  /**
   * Built per test instance, so each test starts from a newly created, started and resumed main
   * screen with an unfiltered list.
   */
  MainActivity main = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
      .getPackageManager().getLaunchIntentForPackage("ru.calritor.kvass")).setup().get();
  ListView list = main.findViewById(R.id.lister);

  String page(String url) throws Exception {
    return new String(main.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes(), UTF_8);
  }

  ViewActivity open(int row) {
    list.performItemClick(null, row, 0);
    // The click only records a start request, and the detail screen exists only once that recorded
    // intent is built and set up. Taking the next started activity uses up that request, so each
    // call must follow its own click.
    return Robolectric.buildActivity(ViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
  }

  String shown(Activity screen, int webView) {
    // Null when the view has had data loaded but no URL.
    return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
  }

  @Test
  public void mainScreenShowsThreeTabs() throws Exception {
    TabHost tabs = main.findViewById(android.R.id.tabhost);
    String[] labels = {main.getString(R.string.tab_name1), "История кваса", "Контакты"};
    for (int i = 0; i < 3; i++)
      assertEquals(labels[i], shadowOf(shadowOf(tabs).getSpecByTag("tag" + (i + 1))).getIndicatorLabel());
    assertEquals(0, tabs.getCurrentTab());
    assertEquals(16, list.getCount());
    assertEquals("file:///android_asset/history.html", shown(main, R.id.webView1));
    assertEquals("file:///android_asset/contacts.html", shown(main, R.id.webView2));
    assertTrue(page(shown(main, R.id.webView1)).startsWith("<h1>История кваса</h1>"));
    assertTrue(page(shown(main, R.id.webView2)).startsWith("<h1>Контакты</h1>"));
  }

  @Test
  public void everyTitleOpensItsOwnPage() throws Exception {
    for (int i = 0; i < 16; i++)
      assertTrue(page(shown(open(i), R.id.webView3)).startsWith("<h1>" + list.getItemAtPosition(i) + "</h1>"));
  }

  @Test
  public void filteredRowOpensItsOwnPage() {
    list.setFilterText("Ябл");
    // Filtering is posted to the main looper; without draining the looper, the count would still
    // be 16.
    ShadowLooper.idleMainLooper();
    assertEquals(1, list.getCount());
    // Row 0 of the filtered list must open p13.html, so the detail page follows the row's item and
    // not only its visible position, which here is 0.
    assertEquals("file:///android_asset/p13.html", shown(open(0), R.id.webView3));
  }

  @Test
  public void otherPositionShowsErrorPage() {
    // 16 is one past the last row index, so it is the first position outside the range 0 to 15.
    ViewActivity view = Robolectric.buildActivity(ViewActivity.class, new Intent().putExtra("Position", 16)).setup().get();
    assertNull(shown(view, R.id.webView3));
    assertTrue(shadowOf((WebView) view.findViewById(R.id.webView3)).getLastLoadDataWithBaseURL().data.contains("Error"));
  }

  @Test
  public void bothScreensShareTheAppName() {
    for (Activity screen : new Activity[] {main, open(0)}) {
      ActivityChooserModel model = ActivityChooserModel.get(screen, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
      // Both screens use one model keyed by the default history file. Clearing it first makes the
      // check prove that this screen's menu set the intent, not the earlier screen's.
      model.setIntent(null);
      // A popup menu supplies an empty Menu for the options menu to inflate into.
      screen.onCreateOptionsMenu(new PopupMenu(screen, null).getMenu());
      Intent shared = model.getIntent();
      assertEquals(Intent.ACTION_SEND, shared.getAction());
      assertEquals("text/plain", shared.getType());
      assertEquals("Рецепты кваса", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
  }
}
