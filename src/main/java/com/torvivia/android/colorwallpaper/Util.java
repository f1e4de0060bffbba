/*
 * Builds square solid-color wallpaper bitmaps and either saves them as numbered PNG files on
 * external storage or installs them as the device wallpaper. Both saveWallpaperToFile and
 * setWallpaper size the square from the larger display dimension and pass the Bundle's "gradient"
 * and "noise" flags to generateWallpaper. generateWallpaper can lay a random grey noise layer and
 * a white-to-black vertical gradient over the color. Noise bitmaps are kept in a static map shared
 * by every call. Smaller helpers load asset typefaces, pick black or white text for a background,
 * blend two colors and read the favorites list from SharedPreferences.
 */
package com.torvivia.android.colorwallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Util {
	
	public static String FONT_SK_LT="SkarpaLt.ttf";
	public static String FONT_SK_REGULAR="SkarpaRegular.ttf";
	public static String FONT_SAN_LIGHT="SansationLight.ttf";
	public static String SP_FAVLIST="favlist";
	public static String SP_PREF="pref";
	/**
	 * Keyed by "WxH". This class only adds entries, so each distinct size keeps its noise bitmap
	 * for the life of the process.
	 */
	private static HashMap<String,Bitmap> noiseBitmaps = new HashMap<String,Bitmap>();
	/**
	 * get typeface
	 */
	public static Typeface prepareTypeface(String font,Context context){
		return Typeface.createFromAsset(context.getAssets(),font);
	}
	/**
	 * get contrast color
	 * @param color bg color
	 * @return contrast color
	 */
	public static int getContrastColor(int color) {
		int rgbSum = Color.red(color) + Color.green(color) + Color.blue(color); 
		// The threshold is 382 because of integer division of 765 by 2. For example, grey
		// 128,128,128 sums to 384, so black is returned.
		return (rgbSum > ((255*3) / 2)) ? Color.BLACK : Color.WHITE;
	}
	/**
	 * combine two color
	 */
	public static int blendColor(int color1, float alpha1, int color2, float alpha2) {
		  // A channel stays within 0–255 only when alpha1 plus alpha2 is at most 1. For example,
		  // red 200 at 0.5 plus red 100 at 0.5 gives 150.
		  int r = (int) (Color.red(color1)*alpha1 + Color.red(color2)*alpha2);
		  int g = (int) (Color.green(color1)*alpha1 + Color.green(color2)*alpha2);
		  int b = (int) (Color.blue(color1)*alpha1 + Color.blue(color2)*alpha2);

		  return Color.argb(0xFF, r, g, b);
	}
	/**
	 * read favorite list from shared pref
	 */
	public static String[] getFav(Context context){
		SharedPreferences sp = context.getSharedPreferences(SP_FAVLIST, Context.MODE_PRIVATE);
		Map<String,?> keys = sp.getAll();
		// Array order follows the map's key iteration, which is unspecified. A stored value that
		// is not a String makes the cast throw ClassCastException.
		String[] favs = new String[keys.size()];
		int p = 0;
		for(String key : keys.keySet()) {
			favs[p] = (String)keys.get(key);
			p++;
		}
		return favs;
	}
	
	/**
	 * save color to png
	 * @throws IOException
	 */
	public static String saveWallpaperToFile(int color,Bundle data,Context context) throws IOException {
		
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		// A read-only mount counts as available but not writable and reaches the second exception.
		// Any other state reaches the first.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
		    mExternalStorageAvailable = true;
		    mExternalStorageWriteable = false;
		} else {
		    mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		if(!mExternalStorageAvailable) {
			 throw new RuntimeException("External storage is not available.");
		}
		if(!mExternalStorageWriteable) {
			 throw new RuntimeException("External storage is not writable.");
		}
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int screenHeight = display.getHeight();
		int screenWidth = display.getWidth();
		// Using the larger side makes a portrait 1080x1920 screen produce a 1920x1920 image.
		int size =  Math.max(screenHeight,  screenWidth);
		Bitmap wallpaper = generateWallpaper(color,size,size,data);
		
		String savedFile=null;
		String path=Environment.getExternalStorageDirectory().toString();
		File dir = new File(path+"/ColorWallpaper");
		// mkdir creates only one level. If a plain file already holds this name, the IOException
		// is thrown.
		if((!dir.exists()||!dir.isDirectory())&&(!dir.mkdir()))throw new IOException("Failed to creating directory.");
		int p=0;
		File file;
		// Takes the first free number from 1 upward. If files 1 and 2 exist, "ColorWallpaper
		// 3.png" is written.
		do{
			++p;
			file = new File(dir.getAbsolutePath(),"ColorWallpaper "+p+".png");
		}while(file.exists());
		try(OutputStream fOut = new FileOutputStream(file)){
			wallpaper.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
			savedFile = file.getAbsolutePath();
		}catch(Exception e){
			e.printStackTrace();
		}
		return savedFile;
	}
	/**
	 * generate color bitmap with effects
	 */
	public static Bitmap generateWallpaper(int color,int width,int height,Bundle data){
		Bitmap wallpaper = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(wallpaper);
		String key = width+"x"+height;
		Boolean gradient;
		Boolean noise;
		// Missing keys read as false, so an empty Bundle yields a plain color.
		gradient = data.getBoolean("gradient");
		noise = data.getBoolean("noise");
		// Drawing order matters: the color comes first, then noise at alpha 50 of 255, then the
		// gradient, so the gradient also shades the noise.
		canvas.drawColor(color);
		if(noise){
			// noise bitmaps are cached per size
			Bitmap noiseImage = noiseBitmaps.get(key);
			if(noiseImage == null){
				noiseImage = Util.generateNoise(width, height);
				noiseBitmaps.put(key, noiseImage);
			}
			Paint paint = new Paint();
			paint.setAlpha(50);
			canvas.drawBitmap(noiseImage,0,0, paint);
		}
		if(gradient){
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE,Color.BLACK});
			gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			gd.setBounds(0, 0, width, height);
			gd.setDither(true);
			gd.setAlpha(50);
			gd.draw(canvas);
		}
		return wallpaper;
	}
	/**
	 * generate noise bitmap
	 */
	public static Bitmap generateNoise(int width,int height){
		Random generator = new Random();
		int argb;
		int rgb;
		int lum;
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// weighted luminance of a random color
				rgb = generator.nextInt(256) * 30 + generator.nextInt(256) * 59 + generator.nextInt(256) * 11;
				lum = (int) (rgb / 100f);
				argb = Color.argb(generator.nextInt(256), lum, lum, lum);
				pixels[y * width + x] = argb;
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
	public static void setWallpaper(int color,Bundle data,Context context) throws IOException {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int screenHeight = display.getHeight();
		int screenWidth = display.getWidth();
		int size =  Math.max(screenHeight, screenWidth);
		Bitmap wallpaper = generateWallpaper(color,size,size,data);
		WallpaperManager wallpaperManager = (WallpaperManager)context.getSystemService(Context.WALLPAPER_SERVICE);
		wallpaperManager.setBitmap(wallpaper);
		int desiredWidth = wallpaper.getWidth();
		int desiredHeight = wallpaper.getHeight();
		// Suggests the same square size that was just set, so the requested dimensions match the
		// bitmap.
		wallpaperManager.suggestDesiredDimensions(desiredWidth, desiredHeight);
	}
}
