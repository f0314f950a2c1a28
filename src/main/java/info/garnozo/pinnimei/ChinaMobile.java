/*
 * Wraps the SMS purchase SDK as a single shared instance. init stores the activity and registers
 * with the SDK; pay turns an amount into a pay code and places an order; onBillingFinish turns a
 * completed code back into hints through Xsquare.addHint. init must run before pay, because pay
 * uses the stored activity.
 */
package info.garnozo.pinnimei;

import android.app.Activity;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/*
*触发中国移动短信计费
*/

public class ChinaMobile implements OnSMSPurchaseListener {
	private static ChinaMobile uniqueInstance = null;
	private Activity activity = null;
	
	private ChinaMobile() {
		
	}
    public static ChinaMobile getInstance() {  
        if (uniqueInstance == null) {  
            uniqueInstance = new ChinaMobile();
        }  
        return uniqueInstance;
    } 
    
    /**
     * setAppInfo runs outside the try, so only a failure in smsInit is caught and printed.
     */
    public void init(Activity ac) {
    	this.activity = ac;    	
		SMSPurchase.getInstance().setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY",
				3);// 支付初始化		
		try
		{
			SMSPurchase.getInstance().smsInit(activity, this);
		}
		catch (Exception e) 
		{			
			e.printStackTrace();
		} 
     }
    
    public void pay(int money) {
    	// Stays empty for any amount not listed below, and that empty code is still passed to
    	// smsOrder.
    	String payCode = "";
    	switch (money) {
		case 10:
			payCode = "30000823455506";
			break;		
		case 200:
			payCode = "30000823455501";
			break;
		case 500:
			payCode = "30000823455502";
			break;
		case 600:
			payCode = "30000823455505";
			break;
		case 1000:
			payCode = "30000823455503";
			break;
		case 1500:
			payCode = "30000823455504";
			break;
		default:
			break;
		}
    	SMSPurchase.getInstance().smsOrder(this.activity, payCode, this);    	
    }
    
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		// Acts only on result code 1001 with a non-null map. The Paycode entry is matched against
		// the same codes pay sends, so for example 30000823455502 grants 3 hints.
		if(code == 1001 && arg1 != null){
			String paycode = (String) arg1.get("Paycode");					
			if(paycode != null && paycode.trim().length() != 0 ){
				if(paycode.trim().equals("30000823455506")){
					Xsquare.addHint(1,1);
				}
				if(paycode.trim().equals("30000823455501")){
					Xsquare.addHint(1, 0);
				}
				if(paycode.trim().equals("30000823455502")){
					Xsquare.addHint(3, 0);
				}
				if(paycode.trim().equals("30000823455503")){
					Xsquare.addHint(9, 0);
				}
				if(paycode.trim().equals("30000823455504")){
					Xsquare.addHint(18, 0);
				}
				if(paycode.trim().equals("30000823455505")){
					Xsquare.addHint(6, 0);
				}
			}
		}
	}

	@Override
	public void onInitFinish(int code) {
	}
 }
