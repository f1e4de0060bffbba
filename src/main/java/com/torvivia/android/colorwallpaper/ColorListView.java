/*
 * A list of colour rows for MainActivity and ColorListActivity. fill takes "name,#rrggbb" entries,
 * or "name,#rrggbb,drawableId" for a row drawn on that drawable, and shows one row per entry in
 * array order, so a clicked position indexes the array that was passed in.
 */
package com.torvivia.android.colorwallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Each row is built from the entry string at that position, and clicks report that same position,
 * so callers can index their own array with it.
 */
public class ColorListView extends ListView {
        /**
         * Read on every getView call rather than captured by fill, so a font set after fill
         * applies to rows drawn afterwards.
         */
        private Typeface mFont;

        public ColorListView(Context context, AttributeSet attrs) {
                super(context, attrs);
        }

        public void setFont(Typeface font) {
                mFont = font;
        }

        public void fill(String[] colorList) {
                setAdapter(new ArrayAdapter<String>(getContext(), R.layout.list_item_icon_text, colorList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                                // A recycled row is reused as is; a new row is inflated without
                                // attaching, since the ListView adds it itself.
                                View row = convertView != null ? convertView
                                                : LayoutInflater.from(getContext()).inflate(R.layout.list_item_icon_text, parent, false);
                                // The name must hold no comma, because slice[1] is always read as
                                // the colour; Color.parseColor throws IllegalArgumentException on
                                // a malformed code.
                                String[] slice = getItem(position).split(",");
                                int color = Color.parseColor(slice[1]);
                                View bg = row.findViewById(R.id.bg);
                                // Both branches replace the background, so a recycled row never
                                // keeps the previous entry's colour or drawable; for a drawable
                                // row the colour field still picks the text contrast.
                                if (slice.length > 2) {
                                        bg.setBackgroundResource(Integer.parseInt(slice[2]));
                                } else {
                                        bg.setBackgroundColor(color);
                                }
                                TextView text = (TextView) row.findViewById(R.id.text);
                                text.setTypeface(mFont);
                                text.setText(slice[0]);
                                // For example, #6c272d sums to 108+39+45=192, well under half of
                                // 765, so the text is white.
                                text.setTextColor(Util.getContrastColor(color));
                                return row;
                        }
                });
        }
}
