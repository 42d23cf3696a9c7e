package de.renrorel.bube.it;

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

	/**
	 * Posts the fields as a form, repeated names included (multi-selects, checkboxes); the token of
	 * the last page is added when it had one.
	 */
	public String post(String path, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		String token = hidden(TOKEN);
		if (token != null) {
			form.append(TOKEN).append('=').append(URLEncoder.encode(token, StandardCharsets.UTF_8));
		}
		for (int i = 0; i < fields.length; i += 2) {
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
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

	/**
	 * Posts the fields and one file as multipart/form-data (a file upload); the token of the last
	 * page is added when it had one.
	 */
	public String upload(String path, String fileField, String fileName, byte[] content, String... fields)
			throws Exception {
		String boundary = "----bube" + System.nanoTime();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		String token = hidden(TOKEN);
		List<String> all = new ArrayList<>(Arrays.asList(fields));
		if (token != null) {
			all.add(TOKEN);
			all.add(token);
		}
		for (int i = 0; i < all.size(); i += 2) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + all.get(i) + "\"\r\n\r\n"
					+ all.get(i + 1) + "\r\n").getBytes(StandardCharsets.UTF_8));
		}
		out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
				+ fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		out.write(content);
		out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return body(HttpRequest.newBuilder(URI.create(BASE + path))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(out.toByteArray())));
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
