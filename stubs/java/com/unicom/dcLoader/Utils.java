// Stand-in for China Unicom's billing SDK (billing is not rebuilt): every order is answered
// unpaid, with an orderInfo that ends in the ordered key, unless a test has called setPaid.
package com.unicom.dcLoader;

import android.app.Activity;

public class Utils {
	private static final int PAID = 9;
	private static final int UNPAID = 2;
	private static Utils instance = null;
	private static boolean paid = false;
	private int orders = 0;

	public interface UnipayPayResultListener {
		void PayResult(String orderInfo, int resultCode, String resultMsg);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public void initSDK(Activity activity, int mode) {
	}

	public void pay(Activity activity, String key, UnipayPayResultListener listener) {
		String orderInfo = String.format("%08d", ++orders) + key;
		listener.PayResult(orderInfo, paid ? PAID : UNPAID, paid ? "paid" : "unpaid");
	}
}
