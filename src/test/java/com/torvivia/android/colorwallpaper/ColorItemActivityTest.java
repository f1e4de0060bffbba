package com.torvivia.android.colorwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorItemActivityTest {

        /** Opens the colour at the given row of the category at the given main screen row. */
        static ColorItemActivity openColor(int category, int row) {
                ColorListActivity list = ColorListActivityTest.openCategory(category);
                ColorListView view = list.findViewById(R.id.list_color_list_view);
                view.performItemClick(view.getChildAt(row), row, row);
                Intent intent = shadowOf(list).getNextStartedActivity();
                return Robolectric.buildActivity(ColorItemActivity.class, intent).setup().get();
        }

        static int iconOf(ColorItemActivity activity, int button) {
                ImageButton image = activity.findViewById(button);
                return shadowOf(image.getDrawable()).getCreatedFromResId();
        }

        static Bitmap preview(ColorItemActivity activity) {
                View view = activity.findViewById(R.id.color_item_view);
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                return bitmap;
        }

        @Test
        public void detailShowsTheColourInContrastWithTheMatchingIcons() {
                ColorItemActivity dark = openColor(1, 2);
                TextView name = dark.findViewById(R.id.color_item_text);
                TextView code = dark.findViewById(R.id.color_item_code);
                assertEquals("bordeaux", name.getText().toString());
                assertEquals("#6c272d", code.getText().toString());
                assertEquals(Color.WHITE, name.getCurrentTextColor());
                assertEquals(Color.WHITE, code.getCurrentTextColor());
                assertEquals(R.drawable.star_fav_empty_white, iconOf(dark, R.id.button_fav));
                assertEquals(R.drawable.magic_wand_white, iconOf(dark, R.id.button_customize));
                assertEquals(R.drawable.top_right_expand_white, iconOf(dark, R.id.button_export));
                Bitmap drawn = preview(dark);
                assertEquals(Color.parseColor("#6c272d"), drawn.getPixel(drawn.getWidth() - 1, drawn.getHeight() - 1));

                ColorItemActivity light = openColor(0, 32);
                assertEquals(Color.BLACK, ((TextView) light.findViewById(R.id.color_item_text)).getCurrentTextColor());
                assertEquals(R.drawable.star_fav_empty, iconOf(light, R.id.button_fav));
                assertEquals(R.drawable.magic_wand, iconOf(light, R.id.button_customize));
                assertEquals(R.drawable.top_right_expand, iconOf(light, R.id.button_export));
        }

        @Test
        public void starStoresAndRemovesTheFavourite() {
                ColorItemActivity activity = openColor(1, 2);
                SharedPreferences favs = activity.getSharedPreferences("favlist", Context.MODE_PRIVATE);
                String key = String.valueOf(Color.parseColor("#6c272d"));

                activity.findViewById(R.id.button_fav).performClick();
                assertEquals("bordeaux,#6c272d", favs.getString(key, null));
                assertEquals(R.drawable.star_fav_white, iconOf(activity, R.id.button_fav));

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
                int plain = preview(activity).getPixel(0, 0);

                ((CheckBox) dialog.findViewById(R.id.check_gradient)).performClick();
                Bitmap gradient = preview(activity);
                assertNotEquals(plain, gradient.getPixel(0, 0));
                SharedPreferences pref = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                assertTrue(pref.getBoolean("gradient", false));
                assertFalse(pref.getBoolean("noise", true));

                ((CheckBox) dialog.findViewById(R.id.check_noise)).performClick();
                assertFalse(gradient.sameAs(preview(activity)));
                assertTrue(pref.getBoolean("noise", false));

                ColorItemActivity next = openColor(2, 0);
                next.findViewById(R.id.button_customize).performClick();
                AlertDialog nextDialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(((CheckBox) nextDialog.findViewById(R.id.check_gradient)).isChecked());
                assertTrue(((CheckBox) nextDialog.findViewById(R.id.check_noise)).isChecked());
        }
}
