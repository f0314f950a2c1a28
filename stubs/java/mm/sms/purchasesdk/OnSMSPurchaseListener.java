// Stand-in for China Mobile's SMS billing SDK (billing is not rebuilt): its result callbacks.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);
}
