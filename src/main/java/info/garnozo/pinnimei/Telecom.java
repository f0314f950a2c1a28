/*
 * Wraps the telecom payment SDK as a single shared instance. init stores the activity and starts
 * the SDK, and pay maps an amount to an item alias and description. The payment listener maps the
 * returned alias back to a hint grant through Xsquare.addHint. Failures show an alert with the
 * item description and error code, and cancellations do nothing.
 */
package info.garnozo.pinnimei;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

/*
 *触发中国电信计费
 */

public class Telecom {

	private static Telecom uniqueInstance = null;
	private Activity activity = null;
	// 计费道具别名
	private static String HINT_1 = "5030092";
	private static String HINT_3 = "5030093";
	private static String HINT_9 = "5030094";
	private static String HINT_18 = "5030095";
	private static String UNLOCK =  "5030096";
	
	private Telecom() {

	}

	public static Telecom getInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new Telecom();
		}
		return uniqueInstance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		// Xsquare.telecom runs only if EgamePay.init does not throw.
		try {
			EgamePay.init(activity);
			Xsquare.telecom();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pay(int money) {
		Log.v("提示", "pay");
		HashMap<String, String> payParams = new HashMap<String, String>();
		// Unlike the other carriers there is no case for 10, and unlisted amounts send an empty
		// parameter map.
		switch (money) {
		case 200:			
			payParams.put("toolsAlias", HINT_1);
			payParams.put("toolsDesc", "增加1次提示机会");
			break;
		case 500:
			payParams.put("toolsAlias", HINT_3);
			payParams.put("toolsDesc", "增加3次提示机会");
			break;
		case 600:
			payParams.put("toolsAlias", UNLOCK);
			payParams.put("toolsDesc", "解锁");
			break;
		case 1000:
			payParams.put("toolsAlias", HINT_9);
			payParams.put("toolsDesc", "增加9次提示机会");
			break;
		case 1500:
			payParams.put("toolsAlias", HINT_18);
			payParams.put("toolsDesc", "增加18次提示机会");
			break;
		default:
			break;
		}			
		
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				// UNLOCK grants 6 hints, matching what the other carriers grant for an amount of
				// 600.
				String strKey = params.get("toolsAlias");
				if(strKey.trim().equals(HINT_1)){
					Xsquare.addHint(1, 0);
				}
				if(strKey.trim().equals(HINT_3)){
					Xsquare.addHint(3, 0);
				}
				if(strKey.trim().equals(HINT_9)){
					Xsquare.addHint(9, 0);
				}
				if(strKey.trim().equals(HINT_18)){
					Xsquare.addHint(18, 0);
				}
				if(strKey.trim().equals(UNLOCK)){
					Xsquare.addHint(6, 0);
				}
			}
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			    dialog.setTitle("支付结果");
			    dialog.setMessage("道具" + params.get("toolsDesc") + "支付失败：错误代码："+errorInt);
			    dialog.show();
			}			
			@Override
			public void payCancel(Map<String, String> params) {
			}
		});
	}
}
