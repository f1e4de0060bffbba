package com.torvivia.android.colorwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

        @Test
        public void mainScreenListsTheCategoriesAndOpensOne() {
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                ColorListView list = activity.findViewById(R.id.main_color_list_view);
                assertEquals(12, list.getAdapter().getCount());
                assertEquals("black and white,#000000", list.getAdapter().getItem(0));

                View row = list.getChildAt(1);
                TextView text = row.findViewById(R.id.text);
                assertEquals("red", text.getText().toString());
                assertEquals(Color.BLACK, text.getCurrentTextColor());
                assertEquals(Util.prepareTypeface(Util.FONT_SK_LT, activity), text.getTypeface());
                assertEquals(Color.parseColor("#ff4040"), ((ColorDrawable) row.findViewById(R.id.bg).getBackground()).getColor());

                list.performItemClick(row, 1, 1);
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(ColorListActivity.class.getName(), started.getComponent().getClassName());
                assertEquals("red", started.getStringExtra("category"));
        }
}
