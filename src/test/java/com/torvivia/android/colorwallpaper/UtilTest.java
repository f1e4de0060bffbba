/*
 * Robolectric tests of Util's contrast rule at its exact boundary and of the link between the main
 * screen's rows and Dict's colour lists.
 */
package com.torvivia.android.colorwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

        @Test
        public void contrastTurnsBlackAboveHalfTheChannelSum() {
                // 127+127+128=382 is not above 382.5, so white; 127+128+128=383 is, so black.
                assertEquals(Color.WHITE, Util.getContrastColor(Color.rgb(127, 127, 128)));
                assertEquals(Color.BLACK, Util.getContrastColor(Color.rgb(127, 128, 128)));
                assertEquals(Color.WHITE, Util.getContrastColor(Color.BLACK));
                assertEquals(Color.BLACK, Util.getContrastColor(Color.WHITE));
        }

        @Test
        public void everyCategoryRowNamesAListAndOtherNamesNone() {
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                ColorListView list = main.findViewById(R.id.main_color_list_view);
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        String name = ((String) list.getAdapter().getItem(i)).split(",")[0];
                        // Every name on the main screen, the part before the first comma, must map
                        // to a list, or that category would open with nothing in it.
                        assertNotNull(name, Dict.getColorList(name));
                }
                // A name that is no category gives null rather than an empty list.
                assertNull(Dict.getColorList("Lime Green"));
        }
}
