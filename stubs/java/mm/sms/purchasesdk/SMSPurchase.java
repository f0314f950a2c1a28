// Stand-in for China Mobile's SMS billing SDK (billing is not rebuilt): every order is answered
// unpaid, with the ordered pay code, unless a test has called setPaid.
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	private static final int PAID = 1001;
	private static final int UNPAID = 1002;
	private static SMSPurchase instance = null;
	private static boolean paid = false;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public void setAppInfo(String appId, String appKey, int timeout) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		listener.onBillingFinish(paid ? PAID : UNPAID, result);
	}
}
