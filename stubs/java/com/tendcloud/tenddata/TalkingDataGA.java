// Stand-in for the TalkingData game analytics SDK (analytics are not rebuilt): it logs what it
// would report.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.util.Log;

public class TalkingDataGA {
	public static void onResume(Activity activity) {
		Log.v("TalkingDataGA", "onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.v("TalkingDataGA", "onPause " + activity.getLocalClassName());
	}
}
