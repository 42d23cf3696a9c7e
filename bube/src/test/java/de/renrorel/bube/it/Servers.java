/*
 * Runs the mail and SFTP servers that the application under test sends to. As a JUnit class rule,
 * before starts GreenMail and keeps it in the static field that mailWith reads, and after stops
 * it. sftp is called separately and returns a running server that it does not stop. Both starts go
 * through retry, because the ports may still be held by another run.
 */
package de.renrorel.bube.it;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.command.AbstractCommandSupport;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.rules.ExternalResource;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Servers the program talks to: as a class rule, GreenMail SMTP on 127.0.0.1:25; {@link #sftp} an SFTP server on
 * 127.0.0.1:2222 (user bube, password bube). Other test runs share both ports, so starting retries for five minutes.
 */
class Servers extends ExternalResource {

	/**
	 * Static so that mailWith, a static method, sees the server the rule started; it is null until
	 * before has run.
	 */
	private static GreenMail mail;

	@Override
	protected void before() throws Exception {
		mail = retry(() -> {
			GreenMail m = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
			m.start();
			return m;
		});
	}

	@Override
	protected void after() {
		mail.stop();
	}

	private static <T> T retry(Callable<T> start) throws Exception {
		// Makes attempts 0 to 60 with a 5 s pause after every failure but the last: 60 pauses of
		// 5000 ms give the five minutes, and then the 61st failure is thrown.
		for (int i = 0;; i++) {
			try {
				return start.call();
			} catch (Exception e) {
				if (i == 60) throw e;
				Thread.sleep(5000);
			}
		}
	}

	/** "To: " recipients, subject and text of the first received mail that contains all the texts (waits up to 10 s). */
	static String mailWith(String... texts) throws Exception {
		// The sleep sits in the update, so each of the 100 passes is followed by 100 ms, about 10
		// s in all. Every pass rescans all mails received since the rule started, including those
		// from earlier tests.
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			for (MimeMessage m : mail.getReceivedMessages()) {
				String all = "To: " + InternetAddress.toString(m.getRecipients(Message.RecipientType.TO)) + "\n" + m.getSubject() + "\n" + text(m);
				if (Arrays.stream(texts).allMatch(all::contains)) return all;
			}
		}
		throw new AssertionError("no mail with " + String.join(", ", texts));
	}

	private static String text(Part p) throws Exception {
		Object c = p.getContent();
		// Multipart content is walked recursively and its parts are joined with no separator; any
		// other content is turned into a string as it is.
		if (!(c instanceof Multipart mp)) return String.valueOf(c);
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < mp.getCount(); i++) all.append(text(mp.getBodyPart(i)));
		return all.toString();
	}

	/** Started SFTP server on root (with a folder "upload"); its host key is put into ~/.ssh/known_hosts, as the client checks strictly. */
	static SshServer sftp(Path root) throws Exception {
		Files.createDirectories(root.resolve("upload"));
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setPort(2222);
		// The key file persists, so later runs reuse the same host key and the known_hosts line
		// stays valid.
		SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider(Paths.get("/tmp/bube/sftp-hostkey-ec256.ser"));
		keys.setAlgorithm("EC");
		keys.setKeySize(256);
		sshd.setKeyPairProvider(keys);
		sshd.setPasswordAuthenticator((u, p, s) -> "bube".equals(u) && "bube".equals(p));
		sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
		// the SFTP client asks for the user and group ids ("id -u", "id -G") before writing: 0
		sshd.setCommandFactory((channel, command) -> new AbstractCommandSupport(command, null) {
			@Override
			public void run() {
				try {
					// Every command gets the same answer "0" and exit code 0, not only the id
					// queries.
					getOutputStream().write("0\n".getBytes(StandardCharsets.US_ASCII));
					getOutputStream().flush();
					onExit(0);
				} catch (IOException e) {
					onExit(1, e.toString());
				}
			}
		});
		Path knownHosts = Paths.get(System.getProperty("user.home"), ".ssh", "known_hosts");
		Files.createDirectories(knownHosts.getParent());
		List<String> lines = Files.exists(knownHosts) ? new ArrayList<>(Files.readAllLines(knownHosts)) : new ArrayList<>();
		// Drops any earlier entry for this host and port before adding the current key, so the
		// file holds exactly one.
		lines.removeIf(l -> l.startsWith("[127.0.0.1]:2222 "));
		lines.add("[127.0.0.1]:2222 " + PublicKeyEntry.toString(keys.loadKeys(null).iterator().next().getPublic()));
		Files.write(knownHosts, lines);
		return retry(() -> {
			sshd.start();
			return sshd;
		});
	}
}
