/*
 * Lists the colors of one category, or the saved favorites, and opens ColorItemActivity for the
 * tapped entry. Each entry is a "name,code" string. mColorList keeps the source order, and
 * fillColors copies it into mSortedColorList, sorts that copy and hands it to the list view, so
 * click positions index mSortedColorList. A sort dialog reorders the list by HSV hue, saturation
 * or value, and favorites mode reloads its list on every resume.
 */
package com.torvivia.android.colorwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import java.util.Arrays;
import java.util.Comparator;

public class ColorListActivity extends Activity {

        /**
         * Source order from Dict or the favorites; never sorted in place, so choosing sort by name
         * restores it.
         */
        String[] mColorList;

        private Menu mMenu;

        /**
         * Values equal the positions in R.array.sortby, because the dialog passes the clicked
         * position straight to fillColors.
         */
        private final static int SORT_BY_NAME = 0;
        private final static int SORT_BY_LIGHT = 3;
        private final static int SORT_BY_HUE = 1;
        private final static int SORT_BY_SAT = 2;

        String[] mSortedColorList;
        private ColorListView mColorListView;

        private static final int DIALOG_SORT = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.color_list);

                Typeface fSkLt = Util.prepareTypeface(Util.FONT_SK_LT, this);

                mColorListView = (ColorListView) findViewById(R.id.list_color_list_view);
                mColorListView.setFont(fSkLt);

                // With a non-empty "category" extra the list loads here; favorites mode loads in
                // onResume instead.
                Bundle b = getIntent().getExtras();
                String category = b.getString("category");
                if (category != null && !category.equals("")) {
                        mColorList = Dict.getColorList(category);
                        fillColors(SORT_BY_NAME);
                }

                // ColorItem launcher
                mColorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                                // The row position indexes mSortedColorList, because the view was
                                // filled from it in the same order.
                                String colorString = mSortedColorList[position];
                                Intent intent = new Intent(ColorListActivity.this,
                                                ColorItemActivity.class);
                                intent.putExtra("colorString", colorString);
                                startActivity(intent);
                        }
                });
        }
        
        @Override
        protected void onResume() {
                super.onResume();
                
                // Favorites are reread on every resume, so colors unfavorited in ColorItemActivity
                // disappear; the order resets to name order.
                Bundle b = getIntent().getExtras();
                Boolean favMode = b.getBoolean("fav");
                
                if (favMode) {
                        mColorList = Util.getFav(this);
                        fillColors(SORT_BY_NAME);
                }
                
                // An empty list, such as after the last favorite is removed, closes the screen.
                if (mColorList.length == 0) {
                        finish();
                }
        }

        /**
         * Copies before sorting so the source order survives; SORT_BY_NAME leaves the copy as it
         * is, and any id outside 0 to 3 throws.
         */
        private void fillColors(int sortMethod) {
                mSortedColorList = new String[mColorList.length];
                System.arraycopy(mColorList, 0, mSortedColorList, 0, mColorList.length);
                switch (sortMethod) {
                case SORT_BY_NAME:
                        break;
                case SORT_BY_HUE:
                        Arrays.sort(mSortedColorList, new HueComparator());
                        break;
                case SORT_BY_SAT:
                        Arrays.sort(mSortedColorList, new SatComparator());
                        break;
                case SORT_BY_LIGHT:
                        Arrays.sort(mSortedColorList, new LightComparator());
                        break;
                default:
                        throw new UnsupportedOperationException("unknown sort method (id=" + sortMethod + ")");
                }
                mColorListView.fill(mSortedColorList);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                mMenu = menu;
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.color_list, mMenu);
                return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                case R.id.sort:
                        showDialog(DIALOG_SORT);
                        break;
                }
                return false;
        }

        @Override
        protected Dialog onCreateDialog(int id) {
                Dialog dialog;
                switch (id) {
                case DIALOG_SORT:
                        dialog = new AlertDialog.Builder(this)
                        .setTitle("Sort By...")
                        .setSingleChoiceItems(R.array.sortby, SORT_BY_NAME, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                        fillColors(which);
                                }
                        })
                        .setPositiveButton(android.R.string.ok, null)
                        .create();
                        break;
                default:
                        dialog = null;
                        break;
                }
                return dialog;
        }

        /**
         * Orders ascending by HSV saturation (index 1, from 0 to 1), parsing both color codes on
         * each comparison; equal saturations return 0, so the stable sort keeps their relative
         * order.
         */
        private class SatComparator implements Comparator<String> {
                public int compare(String object1, String object2) {
                        String[] slice1 = object1.split(",");
                        String[] slice2 = object2.split(",");
                        float[] hsv1 = new float[3];
                        float[] hsv2 = new float[3];
                        Color.colorToHSV(Color.parseColor(slice1[1]), hsv1);
                        Color.colorToHSV(Color.parseColor(slice2[1]), hsv2);
                        return hsv1[1] < hsv2[1] ? -1 : hsv1[1] > hsv2[1] ? 1 : 0;
                }
        }

        /**
         * Orders ascending by HSV value (index 2), so darker colors come first; e.g. black, with
         * value 0, comes before white, with value 1.
         */
        private class LightComparator implements Comparator<String> {
                public int compare(String object1, String object2) {
                        String[] slice1 = object1.split(",");
                        String[] slice2 = object2.split(",");
                        float[] hsv1 = new float[3];
                        float[] hsv2 = new float[3];
                        Color.colorToHSV(Color.parseColor(slice1[1]), hsv1);
                        Color.colorToHSV(Color.parseColor(slice2[1]), hsv2);
                        return hsv1[2] < hsv2[2] ? -1 : hsv1[2] > hsv2[2] ? 1 : 0;
                }
        }

        /**
         * Orders ascending by hue in degrees (index 0, from 0 to 360), e.g. red at 0 comes before
         * green at 120 and blue at 240; grays have hue 0 and so sort with the reds.
         */
        private class HueComparator implements Comparator<String> {
                public int compare(String object1, String object2) {
                        String[] slice1 = object1.split(",");
                        String[] slice2 = object2.split(",");
                        float[] hsv1 = new float[3];
                        float[] hsv2 = new float[3];
                        Color.colorToHSV(Color.parseColor(slice1[1]), hsv1);
                        Color.colorToHSV(Color.parseColor(slice2[1]), hsv2);
                        return hsv1[0] < hsv2[0] ? -1 : hsv1[0] > hsv2[0] ? 1 : 0;
                }
        }
}
