package info.garnozo.pinnimei;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches Xsquare as Android does, on a SIM whose IMSI is -Dimsi (none when empty),
 * with the log on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class XsquareLauncher {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		String imsi = System.getProperty("imsi", "");
		XsquareTest.start(imsi.isEmpty() ? null : imsi);
	}
}
