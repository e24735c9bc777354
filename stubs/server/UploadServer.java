// Stand-in for the app's upload server: java stubs/server/UploadServer.java <port> <folder>
// POST /UploadPic.php?...&FileName=N with the file in a multipart body stores it as <folder>/files/N and answers
// JSON with Code, ImgName and Message; GET /files/N serves it back.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UploadServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}

	public static HttpServer start(int port, String folder) throws IOException {
		File files = new File(folder, "files");
		files.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/UploadPic.php", ex -> {
			String name = null;
			for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&"))
				if (pair.startsWith("FileName="))
					name = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
			byte[] file = filePart(ex);
			if (name == null || name.isEmpty() || name.contains("/") || file == null) {
				reply(ex, 200, "{\"Code\":400,\"ImgName\":\"\",\"Message\":\"No file or no name\"}".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Files.write(new File(files, name).toPath(), file);
			reply(ex, 200, ("{\"Code\":200,\"ImgName\":\"" + name.replace("\"", "\\\"") + "\",\"Message\":\"File uploaded\"}").getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/files/", ex -> {
			File f = new File(files, URLDecoder.decode(ex.getRequestURI().getRawPath().substring(7), StandardCharsets.UTF_8));
			if (f.isFile() && f.getParentFile().equals(files))
				reply(ex, 200, Files.readAllBytes(f.toPath()));
			else
				reply(ex, 404, "Not found".getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		return server;
	}

	/** The bytes of the first part of a multipart/form-data body that carries a file name, or null. */
	private static byte[] filePart(HttpExchange ex) throws IOException {
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int b = type.indexOf("boundary=");
		if (!ex.getRequestMethod().equals("POST") || b < 0)
			return null;
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String boundary = "--" + type.substring(b + 9).replace("\"", "");
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int start = part.indexOf("\r\n\r\n");
			if (start >= 0 && part.substring(0, start).contains("filename="))
				return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
		}
		return null;
	}

	private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
