// Stand-in for the analytics SDK: each call only logs itself and its arguments.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	public static void setDebugMode(boolean debug) {
		Log.i("UMGameAgent", "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.i("UMGameAgent", "init " + context);
	}

	public static void pay(double money, double coin, int source) {
		Log.i("UMGameAgent", "pay " + money + " " + coin + " " + source);
	}

	/**
	 * Unlike the analytics SDK, which starts session tracking here, this stub records nothing.
	 */
	public static void onResume(Context context) {
		Log.i("UMGameAgent", "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.i("UMGameAgent", "onPause " + context);
	}
}
