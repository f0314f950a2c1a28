// Stand-in for China Telecom's billing SDK (billing is not rebuilt): every order fails with
// UNPAID and the params that were sent, unless a test has called setPaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static final int UNPAID = -2;
	private static boolean paid = false;

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, UNPAID);
		}
	}
}
