/*
 * Robolectric tests of a category's colour list, opened through a fresh main screen by
 * openCategory, which ColorItemActivityTest also uses. rows reads the adapter's entries, so checks
 * cover every entry, not just the rows on screen. They check that a category shows Dict's list in
 * its own order and that each row shows the right name, background and contrast. They also check
 * that the sort dialog orders entries by hue, saturation or value, and that its first item
 * restores the source order.
 */
package com.torvivia.android.colorwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorListActivityTest {

        static ColorListActivity openCategory(int row) {
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                ColorListView list = main.findViewById(R.id.main_color_list_view);
                // Main screen row 1 is red and row 9 is purple, as these tests use them.
                list.performItemClick(list.getChildAt(row), row, row);
                Intent intent = shadowOf(main).getNextStartedActivity();
                return Robolectric.buildActivity(ColorListActivity.class, intent).setup().get();
        }

        static String[] rows(ColorListActivity activity) {
                // Entries come from the adapter, not the child views, so rows past the screen are
                // included.
                ListAdapter adapter = ((ColorListView) activity.findViewById(R.id.list_color_list_view)).getAdapter();
                String[] rows = new String[adapter.getCount()];
                for (int i = 0; i < rows.length; i++) {
                        rows[i] = (String) adapter.getItem(i);
                }
                return rows;
        }

        @Test
        public void categoryListsItsColoursInSourceOrder() {
                ColorListActivity activity = openCategory(1);
                // Content and order must equal Dict's array exactly, with nothing added or
                // dropped.
                assertArrayEquals(Dict.getColorList("red"), rows(activity));

                View row = ((ColorListView) activity.findViewById(R.id.list_color_list_view)).getChildAt(2);
                TextView text = row.findViewById(R.id.text);
                assertEquals("bordeaux", text.getText().toString());
                assertEquals(Color.WHITE, text.getCurrentTextColor());
                // An entry with only two fields gets a plain ColorDrawable background of its
                // colour.
                assertEquals(Color.parseColor("#6c272d"), ((ColorDrawable) row.findViewById(R.id.bg).getBackground()).getColor());
        }

        @Test
        public void sortReordersByHsvAndNameRestoresSourceOrder() {
                ColorListActivity activity = openCategory(9);
                openCategory(1); // a second list over the first must not take its sorting
                String[] source = Dict.getColorList("purple");
                activity.onOptionsItemSelected(new RoboMenuItem(R.id.sort));
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Sort By...", shadowOf(dialog).getTitle().toString());

                for (int component = 0; component < 3; component++) {
                        // Item k+1 sorts by HSV component k: 1 by hue, 2 by saturation, 3 by
                        // value; the same dialog is clicked each time.
                        shadowOf(dialog).clickOnItem(component + 1);
                        String[] sorted = rows(activity);
                        assertEquals(source.length, sorted.length);
                        for (int i = 1; i < sorted.length; i++) {
                                // Only non-decreasing order is checked, so entries with equal keys
                                // may come in any order.
                                assertTrue(sorted[i - 1] + " before " + sorted[i] + " by " + component,
                                                hsv(sorted[i - 1])[component] <= hsv(sorted[i])[component]);
                        }
                }
                // Ensures at least one sort moved something, so the restore check below means
                // something.
                assertFalse(Arrays.equals(source, rows(activity)));
                shadowOf(dialog).clickOnItem(0);
                assertArrayEquals(source, rows(activity));
        }

        /**
         * Color.colorToHSV gives hue in degrees from 0 up to 360 and saturation and value from 0
         * to 1, so the three components can be compared directly.
         */
        private static float[] hsv(String entry) {
                float[] hsv = new float[3];
                Color.colorToHSV(Color.parseColor(entry.split(",")[1]), hsv);
                return hsv;
        }
}
