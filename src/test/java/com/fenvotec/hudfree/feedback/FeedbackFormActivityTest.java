/*
 * Drives the feedback form through Robolectric and checks delivery against a GreenMail SMTP server
 * on 127.0.0.1. Each test builds a fresh activity with start(), fills the message field, and
 * presses Send or Preview. send() then pumps the main looper until the sending task's final toast
 * appears, while preview() reads the preview dialog and dismisses it. The SMTP host and port reach
 * the send path through system properties that pointMailAt() sets before start(). tearDown() stops
 * the server and clears those properties, so no test inherits another's mail target.
 */
package com.fenvotec.hudfree.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenvotec.hudfree.MainActivity;
import com.fenvotec.hudfree.R;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback screen, sending to a local SMTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormActivityTest {

	private GreenMail greenMail;
	private FeedbackFormActivity activity;

	@After
	public void tearDown() {
		if (greenMail != null)
			greenMail.stop();
		// Cleared on every run, so the next test starts with no mail target left over from this
		// one.
		System.clearProperty("mail.smtp.host");
		System.clearProperty("mail.smtp.port");
	}

	private void start() {
		// Replaces the field, so a test that calls start() again works on the new activity from
		// then on; this method does not finish the earlier one.
		activity = Robolectric.buildActivity(FeedbackFormActivity.class).setup().get();
	}

	private static void idle() {
		// Runs the tasks posted to the paused main looper, where toasts, dialogs and click results
		// land.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void type(String text) {
		((EditText) activity.findViewById(R.id.editTextFeedbackMessage)).setText(text);
	}

	private String text() {
		return ((EditText) activity.findViewById(R.id.editTextFeedbackMessage)).getText().toString();
	}

	/**
	 * Every test that sends calls this before start().
	 */
	private void pointMailAt(int port) {
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(port));
	}

	/** Presses send and waits (bounded) until the task's last toast, success or fail, shows. */
	private String send() throws InterruptedException {
		activity.findViewById(R.id.buttonFeedbackSend).performClick();
		String success = activity.getString(R.string.toast_feedback_send_success);
		String fail = activity.getString(R.string.toast_feedback_send_fail);
		// Tries up to 200 rounds of 50 ms, about 10 s. The send runs as a background task, and
		// each idle() drains the toasts it posts back to the looper.
		for (int i = 0; i < 200; i++) {
			idle();
			String toast = ShadowToast.getTextOfLatestToast();
			// The "trying" toast shown at the start is ignored; only a success or failure toast
			// ends the wait.
			if (success.equals(toast) || fail.equals(toast))
				return toast;
			Thread.sleep(50);
		}
		// On timeout the latest toast is returned, whatever it is, so the caller's assertion shows
		// what did appear.
		return ShadowToast.getTextOfLatestToast();
	}

	private String preview() {
		activity.findViewById(R.id.buttonFeedbackPreview).performClick();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.feedback_dialog_preview), shadowOf(dialog).getTitle().toString());
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	private static String body(MimeMessage mail) throws Exception {
		// SMTP delivers lines ending in CRLF. Normalising them to LF lets the body compare with
		// the preview text, which is built with "\n".
		return ((String) mail.getContent()).replace("\r\n", "\n");
	}

	@Test
	public void sendDeliversTheBuiltMailWithAndWithoutDeviceInfo() throws Exception {
		// Port 0 with dynamicPort() lets GreenMail pick a free port, which getSmtp().getPort()
		// then reads back.
		greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
		greenMail.start();
		greenMail.setUser("feedback@example.com", "feedback@example.com", "password");
		pointMailAt(greenMail.getSmtp().getPort());
		start();

		type("The clock is late");
		assertEquals("The clock is late", preview());
		// First send, without the device-info box: the mail body is the typed text alone, as the
		// preview showed.
		assertEquals(activity.getString(R.string.toast_feedback_send_success), send());
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.toast_feedback_send_trying)));
		// After a successful send the field is cleared and Send is enabled again.
		assertEquals("", text());
		assertTrue(activity.findViewById(R.id.buttonFeedbackSend).isEnabled());

		type("Digits flicker");
		((CheckBox) activity.findViewById(R.id.checkBoxFeedbackData)).setChecked(true);
		String built = preview();
		// With the box checked, the built text starts with a device-info header and ends with the
		// message after a MESSAGE line. The same string must reach the second mail's body.
		assertTrue(built.startsWith("DEVICE INFO: \n"));
		assertTrue(built.endsWith("\nMESSAGE\nDigits flicker"));
		assertEquals(activity.getString(R.string.toast_feedback_send_success), send());

		// Waits up to 5 s for both mails. They are checked in arrival order: first the plain one,
		// then the one with device info.
		assertTrue(greenMail.waitForIncomingEmail(5000, 2));
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(2, mails.length);
		for (MimeMessage mail : mails) {
			assertEquals("Feedback VisionHUD", mail.getSubject());
			assertEquals("feedback@example.com", mail.getFrom()[0].toString());
			assertEquals("support@example.com", mail.getAllRecipients()[0].toString());
		}
		assertEquals("The clock is late", body(mails[0]).trim());
		assertEquals(built, body(mails[1]).trim());
	}

	@Test
	public void serverDownShowsFailAndKeepsTheText() throws Exception {
		int port;
		// Binds a free loopback port and closes it at once, leaving a port that nothing listens
		// on, so the connection is refused.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = free.getLocalPort();
		}
		pointMailAt(port);
		start();
		type("Please add a compass");
		assertEquals(activity.getString(R.string.toast_feedback_send_fail), send());
		// On failure the text stays in the field and the field stays enabled, ready for a retry.
		assertEquals("Please add a compass", text());
		assertTrue(activity.findViewById(R.id.editTextFeedbackMessage).isEnabled());
	}

	@Test
	public void emptyMessageIsNeitherSentNorPreviewed() {
		start();
		activity.findViewById(R.id.buttonFeedbackSend).performClick();
		idle();
		assertEquals(activity.getString(R.string.toast_feedback_empty), ShadowToast.getTextOfLatestToast());
		// Exactly one toast appears, so the empty check stops before the "trying" toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(activity.findViewById(R.id.buttonFeedbackSend).isEnabled());
		activity.findViewById(R.id.buttonFeedbackPreview).performClick();
		idle();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.toast_feedback_empty), ShadowToast.getTextOfLatestToast());
		// Preview with no text shows the same toast and opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksAgainWithTextCancelAndHomeLeave() throws Exception {
		start();
		// With an empty field, one Back press finishes the activity and shows no toast.
		activity.onBackPressed();
		assertTrue("empty message leaves at once", activity.isFinishing());

		start();
		type("Half written");
		activity.onBackPressed();
		idle();
		assertEquals(activity.getString(R.string.toast_press_again_to_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// After 2 s the first press is forgotten: Back asks again.
		for (int i = 0; i < 100 && activity.isExiting; i++)
			Thread.sleep(50);
		activity.onBackPressed();
		idle();
		assertFalse(activity.isFinishing());
		// The count of 2 covers only the two prompts given while text was present. This proves
		// that the Back on the empty form above showed no toast.
		assertEquals(2, ShadowToast.shownToastCount());
		// The third press lands within the new 2 s window, so the activity leaves.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		start();
		type("Half written");
		// Cancel leaves at once, even with unsent text.
		activity.findViewById(R.id.buttonFeedbackCancel).performClick();
		assertTrue(activity.isFinishing());

		start();
		// The action-bar Up item starts MainActivity and finishes this screen.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
