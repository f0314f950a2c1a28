/*
 * Checks the exit prompt that native code raises. The activity is launched through
 * XsquareTest.start, then the private showTipDialog is invoked by reflection, the main looper is
 * idled and the newest dialog is read. A negative click must close the dialog without logging
 * exitApp under the libxsquare tag, and a positive click must close it and log exitApp.
 */
package info.garnozo.pinnimei;

import static info.garnozo.pinnimei.XsquareTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JniTestHelperTest {
	/** Calls the private showTipDialog as native code does, then runs the handler. */
	private static AlertDialog showTipDialog() throws Exception {
		Method show = JniTestHelper.class.getDeclaredMethod("showTipDialog", String.class, String.class);
		show.setAccessible(true);
		show.invoke(null, "title", "msg");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The title and message shown are fixed text, not the arguments passed in.
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void exitPromptExitsOnlyWhenConfirmed() throws Exception {
		XsquareTest.start(XsquareTest.CHINA_MOBILE);
		AlertDialog dialog = showTipDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(List.of(), logs("libxsquare").stream().filter("exitApp"::equals).toList());

		dialog = showTipDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The log is never cleared in this test, so this check counts both clicks: exactly one
		// exitApp proves the negative click added none.
		assertEquals(List.of("exitApp"), logs("libxsquare").stream().filter("exitApp"::equals).toList());
	}
}
