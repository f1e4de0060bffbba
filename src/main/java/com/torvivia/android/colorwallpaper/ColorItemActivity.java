/*
 * Shows one color full-screen and lets the user favorite it, toggle gradient and noise options,
 * and export it. The launching intent carries a "name,code" string. onCreate parses that string
 * into mColor, picks black or white text and icons, and reads the favorite state and options from
 * two SharedPreferences files. ColorItemView reads mColor and mOptions back through setRef to draw
 * the preview, and updateOption invalidates the view after each change. Export runs on a worker
 * thread that reports through a Handler created on the UI thread, while a non-cancelable progress
 * dialog blocks input.
 */
package com.torvivia.android.colorwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class ColorItemActivity extends Activity {
        
        /**
         * Ids passed to showDialog; the activity builds the matching dialog in onCreateDialog on
         * the first call and reuses it on later calls.
         */
        private static final int DIALOG_EXPORT = 1;
        private static final int DIALOG_CUSTOMIZE = 2;
        
        private ColorItemView mColorItemView;
        private ImageButton mButtonFav;
        private ImageButton mButtonCustomize;
        private ImageButton mButtonExport;

        private TextView mText;
        private TextView mTextColorCode;
        private int mResButtonFav;
        private int mResButtonFavEmpty;
        private int mResButtonExport;
        private int mResButtonCustomize;
        
        /**
         * Public so ColorItemView can read the color and options while drawing; mColorString is
         * the raw "name,code" extra and is also the value stored for a favorite.
         */
        public String mColorString;
        public int mColor;
        /**
         * Holds the "gradient" and "noise" flags passed to every Util rendering call, for both the
         * preview and exported images.
         */
        public Bundle mOptions = new Bundle();
	private Boolean mFaved = false;
        /**
         * Set by each export action and dismissed by the worker thread when it finishes.
         */
        private ProgressDialog mLoadingDialog;

        /**
         * Switches the window to 8-bit-per-channel RGBA once it is attached, so the drawn preview
         * is not shown in a lower-depth pixel format.
         */
        @Override
        public void onAttachedToWindow() {
                super.onAttachedToWindow();
                Window window = getWindow();
                window.setFormat(PixelFormat.RGBA_8888);
        }
        
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.color_item);
		
		Typeface fSkRegular = Util.prepareTypeface(Util.FONT_SK_REGULAR, this);
		Typeface fSanLight = Util.prepareTypeface(Util.FONT_SAN_LIGHT, this);
		
		mColorItemView = (ColorItemView) findViewById(R.id.color_item_view);
		// Must run before the view draws, since onDraw paints nothing while its reference is null.
		mColorItemView.setRef(this);
		
		mText = (TextView) findViewById(R.id.color_item_text);
		mTextColorCode = (TextView) findViewById(R.id.color_item_code);
                mButtonFav = (ImageButton) findViewById(R.id.button_fav);
                mButtonCustomize = (ImageButton) findViewById(R.id.button_customize);
                mButtonExport = (ImageButton) findViewById(R.id.button_export);
		
		// Expects the extra "colorString" as "name,code", e.g. "Name,#RRGGBB": index 0 is the
		// display name and index 1 the code read by Color.parseColor; a string without a comma
		// throws at colorInfo[1].
		Bundle b = getIntent().getExtras();
		mColorString = b.getString("colorString");
		String[] colorInfo = mColorString.split(",");
		mColor = Color.parseColor(colorInfo[1]);
		
		mText.setTypeface(fSkRegular);
		mTextColorCode.setTypeface(fSanLight);
		mText.setText(colorInfo[0]);
		mTextColorCode.setText(colorInfo[1]);
		// One contrasting color is used for both labels and also selects the icon set below, so
		// text and buttons stay readable on the same background.
		int cContrast = Util.getContrastColor(mColor);
		mText.setTextColor(cContrast);
		mTextColorCode.setTextColor(cContrast);
		
		// White text gets the white icon drawables and black text the dark ones.
		if (cContrast == Color.WHITE) {
                        mResButtonFav = R.drawable.star_fav_white;
                        mResButtonFavEmpty = R.drawable.star_fav_empty_white;
                        mResButtonCustomize = R.drawable.magic_wand_white;
                        mResButtonExport = R.drawable.top_right_expand_white;
		} else if (cContrast == Color.BLACK) {
                        mResButtonFav = R.drawable.star_fav;
                        mResButtonFavEmpty = R.drawable.star_fav_empty;
                        mResButtonCustomize = R.drawable.magic_wand;
                        mResButtonExport = R.drawable.top_right_expand;
                }
		
		// Favorites are keyed by the color's int value as a decimal string, e.g. opaque black
		// #000000 becomes key "-16777216"; any non-empty stored value counts as favorited.
		SharedPreferences sp = getSharedPreferences(Util.SP_FAVLIST, Context.MODE_PRIVATE);
		if (sp.getString(String.valueOf(mColor), "").equals("")) {
			mFaved = false;
		} else {
			mFaved = true;
		}
		// Gradient and noise are global preferences, both defaulting to false, copied into
		// mOptions so the view and export threads read them without touching preferences.
		SharedPreferences sp_pref = getSharedPreferences(Util.SP_PREF, Context.MODE_PRIVATE);
		mOptions.putBoolean("gradient", sp_pref.getBoolean("gradient", false));
		mOptions.putBoolean("noise", sp_pref.getBoolean("noise", false));
		
		// Icons are set only here, after the resource ids and mFaved are known.
		refreshButtonFav();
                mButtonCustomize.setImageResource(mResButtonCustomize);
                mButtonExport.setImageResource(mResButtonExport);
                
                mButtonFav.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                                // The store or remove happens before mFaved flips, so the
                                // preferences and the icon agree after every click; the stored
                                // value is the full color string so the favorites list can rebuild
                                // the entry.
                                SharedPreferences sp = getSharedPreferences(Util.SP_FAVLIST, Context.MODE_PRIVATE);
                                if (mFaved) {
                                        sp.edit().remove(String.valueOf(mColor)).commit();
                                } else {
                                        sp.edit().putString(String.valueOf(mColor), mColorString).commit();
                                }
                                mFaved = !mFaved;
                                refreshButtonFav();
                        }
                });
                mButtonCustomize.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                                showDialog(DIALOG_CUSTOMIZE);
                        }
                });
                mButtonExport.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                                showDialog(DIALOG_EXPORT);
                        }
                });
	}
	
	/**
	 * Shows the filled or empty star from the icon set chosen in onCreate, according to mFaved.
	 */
	private void refreshButtonFav() {
		if (mFaved) {
                        mButtonFav.setImageResource(mResButtonFav);
		} else {
                        mButtonFav.setImageResource(mResButtonFavEmpty);
		}
	}
        
        @Override
        protected Dialog onCreateDialog(int id) {
                Dialog dialog;
                switch (id) {
                case DIALOG_EXPORT:
                        dialog = new AlertDialog.Builder(this)
                        .setTitle("Action")
                        .setItems(R.array.export, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                        case 0:
                                                setCurrentColorAsWallpaper();
                                                break;
                                        case 1:
                                                saveCurrentColorAsAPicture();
                                                break;
                                        }
                                }
                        })
                        .create();
                        break;
                case DIALOG_CUSTOMIZE:
                        // The checkboxes are seeded from mOptions only when the dialog is first
                        // built; because each toggle writes straight back to mOptions, the reused
                        // dialog stays in step.
                        final View dialogView = LayoutInflater.from(this).inflate(R.layout.color_item_customize, null);
                        final CheckBox checkGradient = (CheckBox) dialogView.findViewById(R.id.check_gradient);
                        final CheckBox checkNoise = (CheckBox) dialogView.findViewById(R.id.check_noise);
                        checkGradient.setChecked(mOptions.getBoolean("gradient", false));
                        checkNoise.setChecked(mOptions.getBoolean("noise", false));
                        
                        checkGradient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        updateOption("gradient", isChecked);
                                }
                        });
                        checkNoise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        updateOption("noise", isChecked);
                                }
                        });
                        
                        dialog = new AlertDialog.Builder(this)
                        .setTitle("Customize")
                        .setView(dialogView)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                        })
                        .create();
                        break;
                default:
                        dialog = null;
                }
                return dialog;
        }
        
        /**
         * Updates one flag, redraws the preview at once, then saves both flags, so the stored pair
         * always matches mOptions; both keys were put in onCreate, so getBoolean never falls back
         * to its default.
         */
        private void updateOption(String key, Boolean value) {
                mOptions.putBoolean(key, value);
                mColorItemView.invalidate();

                SharedPreferences sp = getSharedPreferences(Util.SP_PREF, Context.MODE_PRIVATE);
                sp.edit().putBoolean("gradient", mOptions.getBoolean("gradient")).commit();
                sp.edit().putBoolean("noise", mOptions.getBoolean("noise")).commit();
        }
        
        private void setCurrentColorAsWallpaper() {
                // Indeterminate and not cancelable, so the user cannot act again until the thread
                // dismisses it.
                mLoadingDialog = ProgressDialog.show(this, null, "Please wait...", true, false);
                new SetWallpaperThread(mColor, ColorItemActivity.this).start();
        }
        
        private void saveCurrentColorAsAPicture() {
                mLoadingDialog = ProgressDialog.show(this, null, "Please wait...", true, false);
                
                new SaveAsAPictureThread(mColor, ColorItemActivity.this).start();
        }
        
        /**
         * Builds and applies the wallpaper off the UI thread. The Handler field is initialized
         * when this object is constructed on the UI thread, so its toast runs there. On
         * IOException an error toast is shown, and the progress dialog is still dismissed.
         */
        private class SetWallpaperThread extends Thread {
                private int mColor;
                private Context mContext;
                
                public SetWallpaperThread(int color, Context context) {
                        mColor = color;
                        mContext = context;
                }
                
                public void run() {
                        try{
                                Util.setWallpaper(mColor, mOptions, mContext);
                                resultHandler.sendEmptyMessage(0);
                        } catch (IOException e) {
                                e.printStackTrace();
                                resultHandler.sendEmptyMessage(1);
                        }
                        mLoadingDialog.dismiss();
                }
                
                Handler resultHandler = new Handler() {
                        public void handleMessage(Message message) {
                                Toast.makeText(ColorItemActivity.this, message.what == 0 ? "New wallpaper has been set."
                                                : "An error occured while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                        }
                };
        }
        
        /**
         * Saves the rendered picture off the UI thread and always posts exactly one message: the
         * saved path, a generic error when Util returns null, or the exception's message.
         */
        private class SaveAsAPictureThread extends Thread {
                private int mColor;
                private Context mContext;
                
                public SaveAsAPictureThread(int color, Context context) {
                        mColor = color;
                        mContext = context;
                }
                
                public void run() {
                        String messageString;
                        try{
                                String path = Util.saveWallpaperToFile(mColor, mOptions, mContext);
                                if (path != null) {
                                        messageString = "Picture saved to " + path;
                                } else {
                                        messageString = "An error occured during the saving process.";
                                }
                        } catch (Exception e) {
                                messageString = "An error occured during the saving process: " + e.getMessage();
                        }
                        // The text travels in the message's data Bundle under "msg", which
                        // handleMessage reads back on the UI thread, where its Handler was
                        // created.
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", messageString);
                        message.setData(bundle);
                        resultHandler.sendMessage(message);
                        mLoadingDialog.dismiss();
                }
                
                Handler resultHandler = new Handler() {
                        public void handleMessage(Message message) {
                                String messageString = message.getData().getString("msg");
                                Toast.makeText(ColorItemActivity.this, messageString, Toast.LENGTH_LONG).show();
                        }
                };
        }
}
