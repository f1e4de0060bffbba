/*
 * Robolectric tests of the main screen. They check the category rows, their font and colours, and
 * that a click starts ColorListActivity with the row's name as the category. They check that a
 * favourites row is added at the top once a colour is starred, that it opens the favourites list,
 * and that both screens drop it again when the last favourite is removed. These rely on each
 * screen refilling its list when resumed. They also cover the rate and about menu items and the
 * about dialog's buttons.
 */
package com.torvivia.android.colorwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

        @Test
        public void mainScreenListsTheCategoriesAndOpensOne() {
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                ColorListView list = activity.findViewById(R.id.main_color_list_view);
                // Robolectric gives each test new preferences, so with no favourites there are
                // exactly 12 category rows.
                assertEquals(12, list.getAdapter().getCount());
                assertEquals("black and white,#000000", list.getAdapter().getItem(0));

                View row = list.getChildAt(1);
                TextView text = row.findViewById(R.id.text);
                assertEquals("red", text.getText().toString());
                // #ff4040 sums to 255+64+64=383, just above half of 765 (382.5), so the text is
                // black.
                assertEquals(Color.BLACK, text.getCurrentTextColor());
                assertEquals(Util.prepareTypeface(Util.FONT_SK_LT, activity), text.getTypeface());
                assertEquals(Color.parseColor("#ff4040"), ((ColorDrawable) row.findViewById(R.id.bg).getBackground()).getColor());

                list.performItemClick(row, 1, 1);
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(ColorListActivity.class.getName(), started.getComponent().getClassName());
                // The extra is the row's name, the same key Dict.getColorList looks up.
                assertEquals("red", started.getStringExtra("category"));
        }

        @Test
        public void favouritesRowOpensTheFavouritesAndGoesWhenNoneAreLeft() {
                ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
                // Stopping this screen first means a later resume is what must pick up the new
                // favourite.
                main.pause().stop();
                // openColor starts from a second main screen; the first must still fill its own list.
                ColorItemActivityTest.openColor(1, 2).findViewById(R.id.button_fav).performClick();
                // After the star was clicked on another screen, resuming refills this list, now 13
                // rows.
                main.restart().start().resume().visible();
                ColorListView list = main.get().findViewById(R.id.main_color_list_view);
                assertEquals(13, list.getAdapter().getCount());
                View favRow = list.getChildAt(0);
                assertEquals("my favorites", ((TextView) favRow.findViewById(R.id.text)).getText().toString());
                // The favourites row uses the three-field form, drawn on a drawable resource
                // rather than a colour.
                assertEquals(R.drawable.special_bg_alt, shadowOf(favRow.findViewById(R.id.bg).getBackground()).getCreatedFromResId());

                list.performItemClick(list.getChildAt(1), 1, 1);
                // Every category moves down one, so row 1 is now black and white.
                assertEquals("black and white", shadowOf(main.get()).getNextStartedActivity().getStringExtra("category"));
                list.performItemClick(favRow, 0, 0);
                Intent favIntent = shadowOf(main.get()).getNextStartedActivity();
                // The favourites list is asked for by a boolean fav extra rather than a category
                // name.
                assertTrue(favIntent.getBooleanExtra("fav", false));
                main.pause().stop();

                ActivityController<ColorListActivity> favs = Robolectric.buildActivity(ColorListActivity.class, favIntent).setup();
                // The favourites list shows the stored "name,#code" value as its only entry.
                assertArrayEquals(new String[] { "bordeaux,#6c272d" }, ColorListActivityTest.rows(favs.get()));
                ColorListView favList = favs.get().findViewById(R.id.list_color_list_view);
                favList.performItemClick(favList.getChildAt(0), 0, 0);
                favs.pause().stop();
                Intent colorIntent = shadowOf(favs.get()).getNextStartedActivity();
                // Unstarring from the detail screen removes the last favourite while both lists
                // are stopped.
                Robolectric.buildActivity(ColorItemActivity.class, colorIntent).setup().get().findViewById(R.id.button_fav).performClick();

                // On resume the now empty favourites list finishes itself rather than staying open
                // empty.
                favs.restart().start().resume();
                assertEquals(0, ColorListActivityTest.rows(favs.get()).length);
                assertTrue(favs.get().isFinishing());

                // The main screen's list is refilled in the same view, back to 12 rows with the
                // favourites row gone.
                main.restart().start().resume();
                assertEquals(12, list.getAdapter().getCount());
                assertEquals("black and white,#000000", list.getAdapter().getItem(0));
        }

        @Test
        public void rateItOpensTheStorePageOfThisPackage() {
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_rateit));
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                // The store link is built from this app's package name.
                assertEquals("market://details?id=com.torvivia.android.colorwallpaper", started.getDataString());
        }

        @Test
        public void aboutShowsNameAndVersionWithMoreAppsAndOk() {
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_about));
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(dialog.isShowing());
                assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
                // The version text is read from the dialog's own layout, not from the title.
                assertEquals("1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
                assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

                Button moreApps = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                assertEquals("More Apps", moreApps.getText().toString());
                moreApps.performClick();
                // Dialog button clicks reach their listener through a main-looper message, so the
                // looper is idled before the started Intent is read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertTrue(started.getDataString().startsWith("market://search?q="));
        }
}
