/*
 * Drives purchases through Xsquare.payForProduct on each carrier SIM and checks which native calls
 * follow. Each test first sets the static paid flag of the billing class that its SIM uses.
 * buyEach launches the activity, then for each amount clears the log, buys, lets posted work run
 * for 100 ms and keeps the libxsquare messages. expected builds the matching lists from GRANTS.
 * Unpaid orders must log nothing, and only the TELECOM SIM shows a failure dialog.
 */
package info.garnozo.pinnimei;

import static info.garnozo.pinnimei.XsquareTest.after100ms;
import static info.garnozo.pinnimei.XsquareTest.logs;
import static info.garnozo.pinnimei.XsquareTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;
import java.util.ArrayList;
import java.util.List;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/** The hints that each amount grants, as the game's price list maps them. */
	private static final Object[][] GRANTS = { { 10, "addHint 1 1" }, { 200, "addHint 1 0" }, { 500, "addHint 3 0" },
			{ 600, "addHint 6 0" }, { 1000, "addHint 9 0" }, { 1500, "addHint 18 0" } };

	/** Buys each amount of GRANTS as the game does, and returns the native calls each made. */
	private static List<List<String>> buyEach(String imsi) {
		start(imsi);
		List<List<String>> granted = new ArrayList<>();
		for (Object[] grant : GRANTS) {
			// Clearing before each purchase limits every list to that purchase; the first clear
			// also drops the setPackageName call that start logged.
			ShadowLog.clear();
			Xsquare.payForProduct((Integer) grant[0]);
			after100ms();
			granted.add(logs("libxsquare"));
		}
		return granted;
	}

	private static List<List<String>> expected(boolean telecom) {
		List<List<String>> expected = new ArrayList<>();
		// For example, expected(true) yields an empty first list for amount 10, then one addHint
		// call per list for the other five amounts; expected(false) keeps all six.
		for (Object[] grant : GRANTS) {
			// Telecom sells no 10.
			expected.add(telecom && grant[0].equals(10) ? List.of() : List.of((String) grant[1]));
		}
		return expected;
	}

	@Test
	public void chinaMobilePaidOrdersGrantTheMappedHints() {
		SMSPurchase.setPaid(true);
		assertEquals(expected(false), buyEach(XsquareTest.CHINA_MOBILE));
	}

	@Test
	public void unicomPaidOrdersGrantTheMappedHints() {
		Utils.setPaid(true);
		assertEquals(expected(false), buyEach(XsquareTest.UNICOM));
	}

	@Test
	public void telecomPaidOrdersGrantTheMappedHints() {
		EgamePay.setPaid(true);
		assertEquals(expected(true), buyEach(XsquareTest.TELECOM));
	}

	@Test
	public void unpaidOrdersGrantNothing() {
		SMSPurchase.setPaid(false);
		Utils.setPaid(false);
		EgamePay.setPaid(false);
		for (String imsi : new String[] { XsquareTest.CHINA_MOBILE, XsquareTest.UNICOM }) {
			start(imsi);
			ShadowLog.clear();
			Xsquare.payForProduct(1500);
			after100ms();
			assertEquals(List.of(), logs("libxsquare"));
			// No dialog appears for these two SIMs when an order fails.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		start(XsquareTest.TELECOM);
		ShadowLog.clear();
		Xsquare.payForProduct(1500);
		after100ms();
		assertEquals(List.of(), logs("libxsquare"));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("支付结果", shadowOf(dialog).getTitle());
		// The message ends with the failure code that EgamePay passes to payFailed.
		assertEquals("道具增加18次提示机会支付失败：错误代码：" + EgamePay.UNPAID, shadowOf(dialog).getMessage());
	}
}
