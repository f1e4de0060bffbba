/*
 * Shows the list of colour categories and, once any favourites exist, an extra "my favorites" row
 * above them. Tapping a row opens ColorListActivity with either a "category" name or a "fav" flag.
 * onCreate wires up the list and its click handler. onResume rebuilds the rows whenever the
 * favourite count from Util.getFav has changed since the last resume. The menu opens the store
 * page for this package or an about dialog showing the version name.
 */
package com.torvivia.android.colorwallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zemariamm.appirater.AppiraterBase;

public class MainActivity extends AppiraterBase 
{
	private static final int DIALOG_ABOUT = 0;
	
	/**
	 * The order here is the display order, so the click handler maps a tapped position straight to
	 * an index into this array.
	 */
	private static final String[] COLOR_CATEGORIES = { 
		"black and white,#000000",
		"red,#ff4040",
		"orange,#ff7733",
		"brown,#de9967",
		"yellow,#ffdd33",
		"lime green,#bbff33",
		"green,#77ff33",
		"cyan,#33eeff",
		"blue,#3399ff",
		"purple,#aa33ff",
		"violet,#7f00ff",
		"gray and brights,#aaaaaa",
	};
	
	/**
	 * True while the favourites row sits at position 0. The click handler then shifts every index
	 * down by one.
	 */
	private Boolean showFav = false;
	/**
	 * The value -1 can never equal an array length, so the first onResume always fills the list.
	 */
	private int mPrevFavLength = -1;
	/**
	 * Each instance holds its own view. onResume relies on onCreate having set it.
	 */
	private ColorListView mColorListView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        Typeface fSkLt = Util.prepareTypeface(Util.FONT_SK_LT, this);
        
        mColorListView = (ColorListView) findViewById(R.id.main_color_list_view);
        mColorListView.setFont(fSkLt);
        mColorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                Intent intent = new Intent(MainActivity.this, ColorListActivity.class);
                int position = index;
                // When favorites are shown, the first row is the favorites entry
                if (showFav && --position == -1) {
                	intent.putExtra("fav", true);
					MainActivity.this.startActivity(intent);
                } else {
                	String category = COLOR_CATEGORIES[position].split(",")[0];
                	intent.putExtra("category", category);
					MainActivity.this.startActivity(intent);
				}
        	}
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        int favLength = Util.getFav(this).length;
        // Returning with an unchanged count keeps the rows as they are. Going from 0 to 1
        // favourite adds the extra row, and going back to 0 removes it.
        if (this.mPrevFavLength != favLength) {
        	if (Util.getFav(this).length > 0) {
            	showFav = true;
            	String[] list = new String[COLOR_CATEGORIES.length + 1];
            	System.arraycopy(COLOR_CATEGORIES, 0, list, 1, COLOR_CATEGORIES.length);
        		// The categories were copied one slot down to free index 0. Unlike them, this row
        		// carries a third comma field: the resource id of special_bg_alt.
        		list[0] = "my favorites,#000000," + R.drawable.special_bg_alt;
        		mColorListView.fill(list);
        	} else {
            	showFav = false;
        		mColorListView.fill(COLOR_CATEGORIES);
        	}
        }
        
        this.mPrevFavLength = favLength;
    }
   
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item)  
	{
		switch (item.getItemId()) {
		case R.id.menu_rateit:
		    String packageName = "";
		    try {
		    	PackageManager manager = this.getPackageManager();
		        PackageInfo info =  manager.getPackageInfo(getPackageName(), 0);
		        packageName = info.packageName;
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    // If the lookup failed, packageName is still "", and the link ends with an empty id.
		    String marketLink = "market://details?id=" + packageName;
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
    		startActivity(intent);
			break;
		case R.id.menu_about:
			showDialog(DIALOG_ABOUT);
			break;
		}
		
		return true;
	}
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	switch (id) {
		case DIALOG_ABOUT:
			View aView = LayoutInflater.from(this).inflate(R.layout.about, null);

			TextView version_name = (TextView) aView.findViewById(R.id.version);
			version_name.setText(getVersionName(getApplication(), getClass()));
			
			dialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(getResources().getString(R.string.app_name))
				.setView(aView)
				.setNeutralButton("More Apps", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Sample Developer"));
						MainActivity.this.startActivity(intent);
					}
				})
				.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).create();
			break;
		default:
			dialog = null;
    	}
    	return dialog;
    }
    
	/**
	 * Builds a component from context and cls and reads the versionName of its package. If the
	 * package is not found, the exception is swallowed and null is returned.
	 */
	public static String getVersionName(Context context, Class cls) {
	    String s = null;
	    try {
	        ComponentName comp = new ComponentName(context, cls);
	        PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
	        s = pinfo.versionName;
	    } catch (PackageManager.NameNotFoundException e) {
	    }
	    return s;
	}

}
