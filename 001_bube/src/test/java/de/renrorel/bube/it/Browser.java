package de.renrorel.bube.it;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as a browser against the started program: keeps the session cookie, follows redirects,
 * posts forms with the Struts token of the last page.
 */
public class Browser {

	public static final String BASE = System.getProperty("bube.url", "http://localhost:8080");

	public static final String TOKEN = "org.apache.struts.taglib.html.TOKEN";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/** Body of the last page. */
	public String page = "";

	public String get(String path) throws Exception {
		return body(HttpRequest.newBuilder(URI.create(BASE + path)).GET());
	}

	/** Posts the fields as a form; the token of the last page is added when it had one. */
	public String post(String path, String... fields) throws Exception {
		Map<String, String> values = new LinkedHashMap<>();
		String token = hidden(TOKEN);
		if (token != null) {
			values.put(TOKEN, token);
		}
		for (int i = 0; i < fields.length; i += 2) {
			values.put(fields[i], fields[i + 1]);
		}
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet()) {
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
		}
		return body(HttpRequest.newBuilder(URI.create(BASE + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())));
	}

	/** Posts a prepared body (e.g. multipart or JSON) with that content type. */
	public String postRaw(String path, String contentType, String body) throws Exception {
		return body(HttpRequest.newBuilder(URI.create(BASE + path)).header("Content-Type", contentType)
				.POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)));
	}

	/** Fetches a download: the raw bytes. */
	public byte[] download(String path) throws Exception {
		HttpResponse<byte[]> r = client.send(HttpRequest.newBuilder(URI.create(BASE + path)).GET().build(),
				HttpResponse.BodyHandlers.ofByteArray());
		return r.body();
	}

	/** Logs in and returns the start page. */
	public String login(String user, String password) throws Exception {
		get("/logon.do");
		return post("/logon.do?method=login", "i_benkenn", user, "i_passwort", password, "action", "Anmelden");
	}

	/** Value of the hidden or text field of that name on the last page, or null. */
	public String hidden(String name) {
		Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^>]*value=\"([^\"]*)\"").matcher(page);
		return m.find() ? m.group(1) : null;
	}

	private String body(HttpRequest.Builder request) throws Exception {
		HttpResponse<String> r = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
		page = r.body();
		return page;
	}
}
