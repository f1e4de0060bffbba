/*
 * Stand-in for the rating-prompt library's base activity, which no package registry serves. It is
 * a plain Activity so that MainActivity runs; it never prompts for a rating.
 */
package com.zemariamm.appirater;

import android.app.Activity;

public class AppiraterBase extends Activity {
}
