/*
 * Draws the color preview for ColorItemActivity. Once setRef links the activity, each onDraw asks
 * Util for a bitmap the size of the canvas from the activity's current mColor and mOptions and
 * paints it at the origin, so an invalidate after an option change shows the new rendering.
 */
package com.torvivia.android.colorwallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColorItemView extends LinearLayout {
        private ColorItemActivity mRef;
        
        public ColorItemView(Context context) {
                super(context);
        }
        
        public ColorItemView(Context context, AttributeSet attrs) {
                super(context, attrs);
        }
        
        public void setRef(ColorItemActivity ref) {
                mRef = ref;
        }

        @Override
        protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (mRef != null) {
                        Bitmap bitmap = Util.generateWallpaper(mRef.mColor, canvas.getWidth(), canvas.getHeight(), mRef.mOptions);
                        canvas.drawBitmap(bitmap, 0, 0, new Paint());
                }
        }
}
