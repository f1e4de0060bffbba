/*
 * Robolectric tests of the colour detail screen, reached as a user would: a fresh main screen, a
 * category row, then a colour row, each step replaying the Intent the previous screen started.
 * They check text and icon contrast, the star toggling an entry in the "favlist" preferences, and
 * the customize dialog writing gradient and noise flags to "pref" that the next colour reuses.
 * They also drive the export dialog, whose wallpaper and picture actions finish on a worker
 * thread. openColor is shared with MainActivityTest, and preview and export are used by several
 * tests here.
 */
package com.torvivia.android.colorwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes View.draw and Bitmap hold real pixels, which every pixel assertion
 * below reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorItemActivityTest {

        /** Opens the colour at the given row of the category at the given main screen row. */
        static ColorItemActivity openColor(int category, int row) {
                // Each call builds a new MainActivity, so state comes only from shared
                // preferences, never from an earlier screen.
                ColorListActivity list = ColorListActivityTest.openCategory(category);
                ColorListView view = list.findViewById(R.id.list_color_list_view);
                // The position is the index into the array the category list was filled with, so
                // row 2 of category 1 is the third colour of that list.
                view.performItemClick(view.getChildAt(row), row, row);
                // The shadow only records the Intent and starts nothing, so the activity is built
                // by hand from it; the call also removes the Intent from the queue.
                Intent intent = shadowOf(list).getNextStartedActivity();
                // setup runs create, start, resume and visible, so the views are laid out and have
                // a size before preview is called.
                return Robolectric.buildActivity(ColorItemActivity.class, intent).setup().get();
        }

        static int iconOf(ColorItemActivity activity, int button) {
                ImageButton image = activity.findViewById(button);
                // Icons are compared by the resource id they were loaded from, which tells the
                // white and plain variants apart.
                return shadowOf(image.getDrawable()).getCreatedFromResId();
        }

        /** Draws the screen's content as the window does, which draws ColorItemView through its parent. */
        static Bitmap preview(ColorItemActivity activity) {
                // The width and height come from layout; a view not yet measured would give zero
                // and make createBitmap throw.
                View view = activity.findViewById(android.R.id.content);
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                return bitmap;
        }

        @Test
        public void detailShowsTheColourInContrastWithTheMatchingIcons() {
                // Category row 1 is red and its row 2 is bordeaux, #6c272d.
                ColorItemActivity dark = openColor(1, 2);
                TextView name = dark.findViewById(R.id.color_item_text);
                TextView code = dark.findViewById(R.id.color_item_code);
                assertEquals("bordeaux", name.getText().toString());
                assertEquals("#6c272d", code.getText().toString());
                // 108+39+45=192 is below half of 765, so both text views turn white.
                assertEquals(Color.WHITE, name.getCurrentTextColor());
                assertEquals(Color.WHITE, code.getCurrentTextColor());
                // A dark colour also switches all three buttons to their white icons.
                assertEquals(R.drawable.star_fav_empty_white, iconOf(dark, R.id.button_fav));
                assertEquals(R.drawable.magic_wand_white, iconOf(dark, R.id.button_customize));
                assertEquals(R.drawable.top_right_expand_white, iconOf(dark, R.id.button_export));
                Bitmap drawn = preview(dark);
                // With no customization, the bottom-right pixel is the flat colour itself.
                assertEquals(Color.parseColor("#6c272d"), drawn.getPixel(drawn.getWidth() - 1, drawn.getHeight() - 1));

                // Row 32 of the first category is expected to be a light colour, giving black text
                // and the plain icon set.
                ColorItemActivity light = openColor(0, 32);
                assertEquals(Color.BLACK, ((TextView) light.findViewById(R.id.color_item_text)).getCurrentTextColor());
                assertEquals(R.drawable.star_fav_empty, iconOf(light, R.id.button_fav));
                assertEquals(R.drawable.magic_wand, iconOf(light, R.id.button_customize));
                assertEquals(R.drawable.top_right_expand, iconOf(light, R.id.button_export));
        }

        @Test
        public void starStoresAndRemovesTheFavourite() {
                ColorItemActivity activity = openColor(1, 2);
                // The key is the colour's ARGB int in decimal: #6c272d is 0xff6c272d, so the key
                // is "-9689299".
                SharedPreferences favs = activity.getSharedPreferences("favlist", Context.MODE_PRIVATE);
                String key = String.valueOf(Color.parseColor("#6c272d"));

                // The stored value has the same "name,#rrggbb" form that ColorListView.fill
                // parses, so the favourites list can show it unchanged.
                activity.findViewById(R.id.button_fav).performClick();
                assertEquals("bordeaux,#6c272d", favs.getString(key, null));
                assertEquals(R.drawable.star_fav_white, iconOf(activity, R.id.button_fav));

                // A second click removes the key altogether rather than storing an empty value,
                // and the star goes back to empty.
                activity.findViewById(R.id.button_fav).performClick();
                assertFalse(favs.contains(key));
                assertEquals(R.drawable.star_fav_empty_white, iconOf(activity, R.id.button_fav));
        }

        @Test
        public void customizeChangesThePreviewAndIsKeptForTheNextColour() {
                ColorItemActivity activity = openColor(1, 2);
                activity.findViewById(R.id.button_customize).performClick();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Customize", shadowOf(dialog).getTitle().toString());
                // The flat top-left pixel is the reference the gradient must change.
                int plain = preview(activity).getPixel(0, 0);

                ((CheckBox) dialog.findViewById(R.id.check_gradient)).performClick();
                Bitmap gradient = preview(activity);
                assertNotEquals(plain, gradient.getPixel(0, 0));
                SharedPreferences pref = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                assertTrue(pref.getBoolean("gradient", false));
                // Because the default here is true, reading false proves noise was written as
                // false, not just left absent.
                assertFalse(pref.getBoolean("noise", true));

                ((CheckBox) dialog.findViewById(R.id.check_noise)).performClick();
                // sameAs compares the whole bitmap, since noise need not alter any one chosen
                // pixel.
                assertFalse(gradient.sameAs(preview(activity)));
                assertTrue(pref.getBoolean("noise", false));

                // A new activity for a colour in another category must read both flags back from
                // "pref" and show them ticked.
                ColorItemActivity next = openColor(2, 0);
                next.findViewById(R.id.button_customize).performClick();
                AlertDialog nextDialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(((CheckBox) nextDialog.findViewById(R.id.check_gradient)).isChecked());
                assertTrue(((CheckBox) nextDialog.findViewById(R.id.check_noise)).isChecked());
        }

        /** Runs the export dialog's item and waits for the worker thread's toast. */
        static String export(ColorItemActivity activity, int item) throws InterruptedException {
                // The count is taken first so that only a toast shown by this export ends the
                // wait.
                int toasts = ShadowToast.shownToastCount();
                activity.findViewById(R.id.button_export).performClick();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Action", shadowOf(dialog).getTitle().toString());
                // Item 0 sets the wallpaper and item 1 saves a picture, as the tests below use
                // them.
                shadowOf(dialog).clickOnItem(item);
                Dialog progress = ShadowDialog.getLatestDialog();
                // The progress dialog is already showing when the click returns, before the worker
                // has finished.
                assertTrue(progress instanceof ProgressDialog && progress.isShowing());
                // Polls for at most 500 × 20 ms = 10 s, idling the main looper each time so
                // results posted by the worker can run.
                for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idle();
                }
                // One more idle runs anything queued alongside the toast, such as dismissing the
                // progress dialog, before it is checked.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(progress.isShowing());
                return ShadowToast.getTextOfLatestToast();
        }

        /**
         * 360×640 dp at mdpi is 360×640 px, and the expected 640×640 image matches the longer
         * screen side.
         */
        @Test
        @Config(qualifiers = "w360dp-h640dp-mdpi")
        public void setAsWallpaperGivesTheSquareWallpaperWithTheEffects() throws InterruptedException {
                ColorItemActivity activity = openColor(1, 2);
                assertEquals("New wallpaper has been set.", export(activity, 0));
                Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
                assertEquals(640, wallpaper.getWidth());
                assertEquals(640, wallpaper.getHeight());
                // The centre pixel of a plain export is the flat colour.
                assertEquals(Color.parseColor("#6c272d"), wallpaper.getPixel(320, 320));

                activity.findViewById(R.id.button_customize).performClick();
                ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.check_gradient)).performClick();
                export(activity, 0);
                wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
                assertNotEquals(wallpaper.getPixel(320, 0), wallpaper.getPixel(320, 639));
        }

        @Test
        @Config(qualifiers = "w360dp-h640dp-mdpi")
        public void saveAsAPictureWritesNumberedPngsOnlyOnMountedStorage() throws Exception {
                ColorItemActivity activity = openColor(1, 2);
                File dir = new File(Environment.getExternalStorageDirectory(), "ColorWallpaper");
                // Before the storage state is set, saving reports that storage is unavailable and
                // creates no folder; endsWith allows text before the message.
                assertTrue(export(activity, 1).endsWith("External storage is not available."));
                assertFalse(dir.exists());

                // Only after this does saving succeed and write into the ColorWallpaper folder.
                ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
                File first = new File(dir, "ColorWallpaper 1.png");
                assertEquals("Picture saved to " + first.getAbsolutePath(), export(activity, 1));
                Bitmap picture;
                try (FileInputStream in = new FileInputStream(first)) {
                        picture = BitmapFactory.decodeStream(in);
                }
                assertEquals(640, picture.getWidth());
                assertEquals(640, picture.getHeight());
                assertEquals(Color.parseColor("#6c272d"), picture.getPixel(320, 320));
                // A second save takes number 2 instead of overwriting the first file.
                assertEquals("Picture saved to " + new File(dir, "ColorWallpaper 2.png").getAbsolutePath(), export(activity, 1));
        }
}
