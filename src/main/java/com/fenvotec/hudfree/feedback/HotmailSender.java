/*
 * Builds a fresh mail session on each call from SMTP settings, logs in with the account and
 * password given to the constructor, and sends one message. The From address comes from the sender
 * argument, which is separate from the login account.
 */
package com.fenvotec.hudfree.feedback;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one plain text mail by SMTP with the account's login, using STARTTLS when the server
 * offers it. The server is Hotmail's unless the system properties mail.smtp.host and
 * mail.smtp.port name another.
 */
public class HotmailSender
{
	private String account;
	private String password;
	
	public HotmailSender(String account, String password)
	{
		this.account = account;
		this.password = password;
	}
	
	/**
	 * recipients is a comma-separated list of addresses. Returns true once the server accepted
	 * the mail; a failure to send throws.
	 */
	public boolean sendMail(String subject, String body, String sender, String recipients) throws Exception
	{
		Properties props = new Properties();
		props.setProperty("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.live.com"));
		props.setProperty("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
		props.setProperty("mail.smtp.auth", "true");
		props.setProperty("mail.smtp.starttls.enable", "true");
		
		// Session.getInstance builds a new session on each call rather than sharing one. The
		// authenticator hands the stored account and password to the mail library when it logs in,
		// which mail.smtp.auth true requires.
		Session session = Session.getInstance(props, new javax.mail.Authenticator()
		{
			@Override
			protected PasswordAuthentication getPasswordAuthentication()
			{
				return new PasswordAuthentication(account, password);
			}
		});
		
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setSubject(subject);
		message.setText(body);
		// InternetAddress.parse throws AddressException on a malformed list, before anything is
		// sent.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		Transport.send(message);
		return true;
	}
}
