/*
 * Builds the main screen with three tabs: a tappable list of sixteen recipe titles, and two pages
 * loaded from bundled HTML assets. Tapping a title starts ViewActivity and passes the title's
 * index in lv_arr as the "Position" extra, which ViewActivity turns into the asset to show. The
 * options menu attaches a plain-text share intent.
 */
package ru.calritor.kvass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TabHost;
import java.util.Arrays;

public class MainActivity extends Activity {

	private ListView lv1;
	/**
	 * Order matters here, because ViewActivity maps index i of this array to asset p<i>.html;
	 * reordering, inserting or removing titles changes which page each title opens.
	 */
	private String[] lv_arr = { "Русский квас", 
			"Северный квас", 
			"Красный квас",
			"Белый квас (или сыровец)",
			"Сухарный квас",
			"Монастырский квас",
			"Русский старинный квас",
			"Хлебный квас",
			"Петровский квас",
			"Квас «Московские кислые щи»",
			"Квас клюквенный",
			"Квас клубничный с медом",
			"Квас из морской капусты с элеутерококком",
			"Яблочный квас",
			"Лимонный квас",
			"Квас из соков"
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		

		TabHost tabs = findViewById(android.R.id.tabhost);
		// setup() has to run before addTab when the TabHost is found by id rather than hosted by a
		// TabActivity.
		tabs.setup();

		
	    TabHost.TabSpec spec = tabs.newTabSpec("tag1");
	    spec.setContent(R.id.tab1); // содержимое вкладки (задается в R.java)
	    spec.setIndicator(getApplicationContext().getResources().getString(R.string.tab_name1)); // заголовок вкладки
	    tabs.addTab(spec); // добавляем вкладку

	    spec = tabs.newTabSpec("tag2");
	    spec.setContent(R.id.tab2);
	    spec.setIndicator("История кваса");
	    tabs.addTab(spec);
	    
	    spec = tabs.newTabSpec("tag3");
	    spec.setContent(R.id.tab3);
	    spec.setIndicator("Контакты");
	    tabs.addTab(spec);

	    // Opens on the first tab, which holds the recipe list.
	    tabs.setCurrentTab(0);
		lv1 = findViewById(R.id.lister);
		lv1.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,
				lv_arr));

		// Typing filters the list, so the click maps the tapped title back to its index in lv_arr.
		lv1.setTextFilterEnabled(true);

		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?>a, View v, int position, long id) { 
			    // This is the visible row position, which differs from the array index while a
			    // filter is active.
			    String itemname = Integer.toString(position);
			    Intent intent = new Intent();
	      		intent.setClass(MainActivity.this, ViewActivity.class);
	      		intent.putExtra("Title", itemname);
	      		// Looks up the tapped string in the full array. For example, if the filter leaves
	      		// only "Лимонный квас" at position 0, this sends 14, not 0. indexOf compares with
	      		// equals, so duplicate titles would resolve to the first one.
	      		intent.putExtra("Position", Arrays.asList(lv_arr).indexOf(a.getItemAtPosition(position)));
	      		startActivity(intent);
			}
		});


		//additional webview
		WebView wv1 = findViewById(R.id.webView1);
		// UTF-8 is used for assets that declare no charset, so their Cyrillic text decodes
		// correctly.
		wv1.getSettings().setDefaultTextEncodingName("utf-8");
		wv1.loadUrl("file:///android_asset/history.html");
		
		WebView wv2 = findViewById(R.id.webView2);
		wv2.getSettings().setDefaultTextEncodingName("utf-8");
		wv2.loadUrl("file:///android_asset/contacts.html");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_bar_share_menu, menu);        
		MenuItem item = menu.findItem(R.id.menu_item_share);
		// The menu resource must give this item a ShareActionProvider, or this cast fails.
		ShareActionProvider myShareActionProvider = (ShareActionProvider)item.getActionProvider();
		Intent myIntent = new Intent();        

		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT, "Рецепты кваса");
		myIntent.setType("text/plain");
		// The shared text is fixed and does not depend on any recipe the user has opened.
		myShareActionProvider.setShareIntent(myIntent);
		return true;
	}
}
