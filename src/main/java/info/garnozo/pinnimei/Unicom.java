/*
 * Wraps the unicom payment SDK as a single shared instance. pay maps an amount to a three-digit
 * key and places the order with its own listener, which reads the key back from the end of the
 * order info and grants hints through Xsquare.addHint. The class-level PayResult is left empty.
 */
package info.garnozo.pinnimei;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

/*
*触发中国联通计费
*/
public class Unicom implements Utils.UnipayPayResultListener {

	private static Unicom uniqueInstance = null;
	private Activity activity = null;

	private Unicom() {

	}

	public static Unicom getInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new Unicom();
		}

		return uniqueInstance;
	}

	public void init(Activity ac) {

		this.activity = ac;
		Utils.getInstances().initSDK(this.activity, 0);
	}

	@Override
	public void PayResult(String orderInfo, int resultCode, String resultMsg) {
	}

	public void pay(int money) {
		// Stays empty for unlisted amounts, and that empty key is still sent to the SDK.
		String key = "";
		switch (money) {
		case 10:
			key = "006";
			break;
		case 200:
			key = "001";
			break;
		case 500:
			key = "002";
			break;
		case 600:
			key = "005";
			break;
		case 1000:
			key = "003";
			break;
		case 1500:
			key = "004";
			break;
		default:
			break;
		}
		Utils.getInstances().pay(this.activity, key,
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String orderInfo, int resultCode,
							String resultMsg) {
						if (resultCode == 9) {
							// 支付成功
							String s = orderInfo.trim().substring(orderInfo.length() - 3, orderInfo.length());
							if (s.trim().equals("001")) {
								Xsquare.addHint(1, 0);
							}
							if (s.trim().equals("002")) {
								Xsquare.addHint(3, 0);
							}
							if (s.trim().equals("003")) {
								Xsquare.addHint(9, 0);
							}
							if (s.trim().equals("004")) {
								Xsquare.addHint(18, 0);
							}
							if (s.trim().equals("005")) {
								Xsquare.addHint(6, 0);
							}
							if(s.trim().equals("006")){
								Xsquare.addHint(1,1);
							}
						}
					}
				});
	}
}
