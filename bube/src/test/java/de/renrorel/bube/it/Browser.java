/*
 * Acts as a browser for the integration tests against the program at BASE. Every request goes
 * through one HttpClient with its own cookie store, so one Browser instance is one session, and
 * redirects are followed. Each page request stores its body in page; submit, hidden, find and the
 * token handling in post all read that field, so calls must follow page order: fetch a page, then
 * submit its form. download, file and text return content without touching page. Forms are parsed
 * with regular expressions into controls, then sent URL-encoded through post or as multipart
 * through upload.
 */
package de.renrorel.bube.it;

import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Acts as a browser against the started program: keeps the session cookie, follows redirects,
 * posts forms with the Struts token of the last page.
 */
public class Browser {

	/**
	 * Setting the system property bube.url points the tests at another server; paths are appended
	 * directly, so they must start with /.
	 */
	public static final String BASE = System.getProperty("bube.url", "http://localhost:8080");

	public static final String TOKEN = "org.apache.struts.taglib.html.TOKEN";

	private final CookieManager cookies = new CookieManager();

	/**
	 * Redirect.NORMAL follows every redirect except one from https to http, and the cookie manager
	 * stores the session cookie the server sets.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies)
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/** Body of the last page. */
	public String page = "";

	public String get(String path) throws Exception {
		return body(HttpRequest.newBuilder(URI.create(BASE + path)).GET());
	}

	/**
	 * Posts the fields as a form, repeated names included (multi-selects, checkboxes); the token of
	 * the last page is added when it had one.
	 */
	public String post(String path, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		// The token comes from the last page's hidden field. When the fields already carry it, as
		// submit's always do when the form has one, it is not added a second time.
		String token = hidden(TOKEN);
		if (token != null && !Arrays.asList(fields).contains(TOKEN)) {
			form.append(TOKEN).append('=').append(URLEncoder.encode(token, StandardCharsets.UTF_8));
		}
		// fields must come in name, value pairs.
		for (int i = 0; i < fields.length; i += 2) {
			// Names and values are encoded as UTF-8, and the & separator is left out only before
			// the first pair.
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		}
		return body(HttpRequest.newBuilder(URI.create(BASE + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())));
	}

	/**
	 * Submits the form of the last page whose action contains that text, as a browser does: its text, hidden and
	 * password fields and text areas, ticked boxes and selected options, disabled fields left out. The test's fields
	 * act on what the page rendered: a button name with its label is the button clicked, names of checkboxes or
	 * selects tick or select exactly the given values (null: none), other names set the field's value (a file field's: the
	 * file's content; a multipart form is posted as multipart/form-data). A name or value the form
	 * does not render fails the test. A form whose action has no query is also found as action?method=&lt;its hidden
	 * method&gt;; of several such forms, the first that renders the test's fields and values is sent.
	 */
	public String submit(String action, String... fields) throws Exception {
		// Forms are matched across lines, each only up to the first </form> after it.
		Matcher f = Pattern.compile("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(page);
		AssertionError first = null;
		while (f.find()) {
			Matcher m = Pattern.compile("name=\"method\" value=\"([^\"]*)\"").matcher(f.group(2));
			// A form is taken when its unescaped action, with ?method= and its hidden method added
			// when the action has no query, contains action. Example: action /iben.do with a
			// hidden method search reads /iben.do?method=search, so both /iben.do and
			// iben.do?method=search match.
			if (!(unescape(f.group(1)) + (!f.group(1).contains("?") && m.find() ? "?method=" + m.group(1) : "")).contains(action)) continue;
			// A candidate that fails on the test's fields is skipped, and the first failure is
			// kept to report if no form fits.
			try {
				return submit(f, action, fields);
			} catch (AssertionError e) {
				if (first == null) first = e;
			}
		}
		throw first != null ? first : new AssertionError("no form " + action + " in " + page);
	}

	private String submit(Matcher f, String action, String... fields) throws Exception {
		List<String[]> controls = new ArrayList<>(); // kind, name, value, "1" when sent
		// Input tags match alone; select and textarea match together with their content up to the
		// closing tag.
		Matcher t = Pattern.compile("<(input|select|textarea)\\b([^>]*)>(?:(.*?)</\\1>)?", Pattern.DOTALL).matcher(f.group(2));
		while (t.find()) {
			String attrs = t.group(2), name = attr(attrs, "name"), type = attr(attrs, "type");
			// Controls without a name are never sent, and disabled ones are dropped as a browser
			// drops them.
			if (name == null || attr(attrs, "disabled") != null) continue;
			if (t.group(1).equals("select")) {
				// An option without a value attribute uses its text as the value, as in HTML.
				Matcher o = Pattern.compile("<option([^>]*)>([^<]*)").matcher(t.group(3));
				List<String[]> options = new ArrayList<>();
				boolean any = false;
				while (o.find()) {
					String value = attr(o.group(1), "value");
					boolean on = attr(o.group(1), "selected") != null;
					any |= on;
					options.add(new String[] { "select", name, value != null ? value : unescape(o.group(2).trim()), on ? "1" : "" });
				}
				// A single select with nothing selected sends its first option, as a browser does;
				// a multiple select then sends nothing.
				if (!any && attr(attrs, "multiple") == null && !options.isEmpty()) options.get(0)[3] = "1";
				controls.addAll(options);
			} else if (t.group(1).equals("textarea")) {
				// A textarea always sends its unescaped content.
				controls.add(new String[] { "text", name, unescape(t.group(3)), "1" });
			} else {
				String kind = type == null ? "text" : type.toLowerCase();
				boolean box = kind.equals("checkbox") || kind.equals("radio");
				// Buttons are recorded but are only sent once the test names them.
				if (kind.equals("submit") || kind.equals("image") || kind.equals("button") || kind.equals("reset")) kind = "button";
				else if (!box) kind = "file".equals(kind) ? "file" : "text";
				String value = attr(attrs, "value");
				// Text and file controls are always sent; boxes only when checked, with the value
				// on when they carry none.
				controls.add(new String[] { box ? "box" : kind, name, value != null ? value : box ? "on" : "",
						kind.equals("text") || kind.equals("file") || box && attr(attrs, "checked") != null ? "1" : "" });
			}
		}
		for (int i = 0; i < fields.length; i += 2) {
			String name = fields[i], value = fields[i + 1];
			// All controls that share the name: a radio group, a checkbox list, the options of a
			// select, or buttons.
			List<String[]> named = controls.stream().filter(c -> c[1].equals(name)).toList();
			assertTrue("form " + action + " renders no field " + name, !named.isEmpty());
			// choice is true when the name belongs to a box, option or button, which is ticked by
			// value instead of being given a value.
			boolean choice = named.stream().anyMatch(c -> !c[0].equals("text") && !c[0].equals("file")), set = false;
			for (String[] c : named) {
				if (choice && !c[0].equals("text") && !c[0].equals("file")) {
					// The first mention of a name clears the page's ticks for it, and later
					// mentions add ticks, so c_wahl, 1, c_wahl, 2 ticks exactly 1 and 2.
					if (!fieldsBefore(fields, i, name)) c[3] = "";
					if (c[2].equals(value)) c[3] = "1";
					// A null value unticks all and counts as done; any other value must match an
					// existing control exactly.
					set |= value == null || c[2].equals(value);
				} else if (!choice && !set) {
					// A text name sets only the first control of that name.
					c[2] = value;
					set = true;
				}
			}
			assertTrue("form " + action + " renders no " + name + " = " + value, set);
		}
		// Only flagged controls are sent, in form order, as name, value pairs.
		String[] sent = controls.stream().filter(c -> c[3].equals("1")).flatMap(c -> Stream.of(c[1], c[2])).toArray(String[]::new);
		// The enctype is looked for only in the opening form tag.
		if (!f.group().substring(0, f.group().indexOf('>')).contains("multipart/form-data")) return post(unescape(f.group(1)), sent);
		// File controls are passed by name so that upload marks them as files.
		return upload(unescape(f.group(1)), controls.stream().filter(c -> c[0].equals("file")).map(c -> c[1]).toList(), sent);
	}

	private static boolean fieldsBefore(String[] fields, int end, String name) {
		// Returns true when the name already came up among the pairs before index end.
		for (int i = 0; i < end; i += 2) if (fields[i].equals(name)) return true;
		return false;
	}

	private static String attr(String attrs, String name) {
		// The name must begin the string or follow whitespace, and end at whitespace, / or the
		// end, so name does not match data-name; case is ignored.
		Matcher m = Pattern.compile("(?:^|\\s)" + name + "(?:\\s*=\\s*\"([^\"]*)\")?(?=\\s|/|$)", Pattern.CASE_INSENSITIVE).matcher(attrs);
		// Returns null when the attribute is absent, an empty string for a bare attribute such as
		// selected, and otherwise the unescaped value.
		return !m.find() ? null : m.group(1) == null ? "" : unescape(m.group(1));
	}

	private static String unescape(String s) {
		// Named entities are replaced first, then decimal ones; for example &#252; becomes ü.
		Matcher m = Pattern.compile("&#(\\d+);").matcher(s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'"));
		StringBuilder out = new StringBuilder();
		while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1)))));
		// &amp; is replaced last, so &amp;lt; gives the text &lt; and not <.
		return m.appendTail(out).toString().replace("&amp;", "&");
	}

	/** Posts a prepared body (e.g. multipart or JSON) with that content type. */
	public String postRaw(String path, String contentType, String body) throws Exception {
		return body(HttpRequest.newBuilder(URI.create(BASE + path)).header("Content-Type", contentType)
				.POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)));
	}

	/** Posts the fields as multipart/form-data, those named in files as files with the value as content (none chosen: empty). */
	private String upload(String path, List<String> files, String... fields) throws Exception {
		// nanoTime makes the boundary differ from one upload to the next.
		String boundary = "----bube" + System.nanoTime();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			// File parts carry a filename: the field name when there is content, empty when there
			// is none, as a browser sends a file field with no file chosen.
			out.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append('"')
					.append(files.contains(fields[i]) ? "; filename=\"" + (fields[i + 1].isEmpty() ? "" : fields[i]) + "\"" : "")
					.append("\r\n\r\n").append(fields[i + 1]).append("\r\n");
		}
		// The closing boundary ends with -- after the last part.
		return postRaw(path, "multipart/form-data; boundary=" + boundary, out.append("--").append(boundary).append("--\r\n").toString());
	}

	/** Fetches a download: the raw bytes. */
	public byte[] download(String path) throws Exception {
		// The request goes through the same client, so the session cookie and redirects apply.
		HttpResponse<byte[]> r = client.send(HttpRequest.newBuilder(URI.create(BASE + path)).GET().build(),
				HttpResponse.BodyHandlers.ofByteArray());
		return r.body();
	}

	/** Logs in and returns the start page. */
	public String login(String user, String password) throws Exception {
		get("/logon.do");
		// The GET puts the logon page in page, so post adds its token if it has one.
		return post("/logon.do?method=login", "i_benkenn", user, "i_passwort", password, "action", "Anmelden");
	}

	/** A new browser logged in as that user; fails unless the start page shows. */
	public static Browser as(String user, String password) throws Exception {
		Browser b = new Browser();
		assertTrue(b.login(user, password).contains("BUBE – Startseite"));
		return b;
	}

	/** A new browser logged in as the administrator. */
	public static Browser admin() throws Exception {
		return as("admin", "Admin#2026");
	}

	/** Creates a user of group 1 through the user administration (as the administrator); returns its intkey. */
	public String newUser(String benkenn, String email, String password, String status, String... more) throws Exception {
		return newUserInGroup("1", benkenn, email, password, status, more);
	}

	/** Creates a user of that group (r_rolle.intkey, e.g. 2 = read-only) through the user administration; returns its intkey. */
	public String newUserInGroup(String group, String benkenn, String email, String password, String status, String... more)
			throws Exception {
		get("/iben.do?method=start");
		// The fields are posted directly with method parameters instead of through submit, so they
		// need not match what the page renders.
		post("/iben.do", "method", "search", "i_benkenn_suche", benkenn, "action", "Suchen");
		post("/iben.do", "method", "select", "action", "Neu");
		assertTrue(page.contains("Neuer Benutzer"));
		// more adds further name, value pairs after the standard ones.
		post("/iben.do", Stream.concat(Stream.of("method", "addEntry", "intkey", "-1", "i_benkenn", benkenn, "i_passwort", password,
				"i_bemail", email, "s_benutzgr", group, "s_statusid", status, "s_gueltig", "J", "action", "Speichern"), Stream.of(more))
				.toArray(String[]::new));
		assertTrue(page, page.contains("Die Daten wurden gespeichert."));
		// intkey is read from the page the save returned.
		return hidden("intkey");
	}

	/** Group 1 of the first match of the regex in the text; fails the test when there is none. */
	public static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue("no " + regex + " in " + text, m.find());
		return m.group(1);
	}

	/** Group 1 of the first match of the regex in the last page. */
	public String find(String regex) {
		return find(regex, page);
	}

	/** The file behind the link with that id on the last page. */
	public byte[] file(String linkId) throws Exception {
		// The link is found by its id, then its href is taken and &amp; restored.
		String href = find("href=\"([^\"]*)\"", find("(<a [^>]*id=\"" + linkId + "\"[^>]*>)")).replace("&amp;", "&");
		return download(href.startsWith("/") ? href : "/" + href);
	}

	/** The file behind the link with that id on the last page, as UTF-8 text. */
	public String text(String linkId) throws Exception {
		return new String(file(linkId), StandardCharsets.UTF_8);
	}

	/** The text operators of a PDF's compressed content streams. */
	public static String pdfText(byte[] pdf) throws Exception {
		StringBuilder text = new StringBuilder();
		// ISO-8859-1 maps each byte to one char, so match offsets are also byte offsets into pdf.
		String raw = new String(pdf, StandardCharsets.ISO_8859_1);
		for (Matcher m = Pattern.compile("stream\r?\n").matcher(raw); m.find();) {
			Inflater inflater = new Inflater();
			// Inflation starts right after the line end of the stream keyword and stops at the end
			// of the deflate data.
			inflater.setInput(pdf, m.end(), pdf.length - m.end());
			// At most 1 MiB (1 << 20 = 1048576 bytes) is taken from each stream; anything beyond
			// that is cut off.
			byte[] out = new byte[1 << 20];
			try {
				// Streams that are not deflate data throw and are skipped.
				text.append(new String(out, 0, inflater.inflate(out), StandardCharsets.ISO_8859_1));
			} catch (DataFormatException notCompressed) {
			}
		}
		return text.toString();
	}

	/** Value of the cookie of that name, or null. */
	public String cookie(String name) {
		return cookies.getCookieStore().getCookies().stream().filter(c -> c.getName().equals(name)).map(c -> c.getValue())
				.findFirst().orElse(null);
	}

	/** Value of the hidden or text field of that name on the last page, or null. */
	public String hidden(String name) {
		// Only a value attribute that follows the name in the same tag is found, and it is
		// returned still escaped.
		Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^>]*value=\"([^\"]*)\"").matcher(page);
		return m.find() ? m.group(1) : null;
	}

	private String body(HttpRequest.Builder request) throws Exception {
		HttpResponse<String> r = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
		// Every page request replaces page, error pages included, since the status is not checked.
		page = r.body();
		return page;
	}
}
