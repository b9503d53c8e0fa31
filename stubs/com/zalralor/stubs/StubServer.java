package com.zalralor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Stand-in for the app's web service (feeds, update info, mailing list, session reports) on
 * http://localhost:8642, over a folder: GET returns the file at the path (404 when none); POST
 * appends the request body as one line to the file at the path and answers OK.
 */
public class StubServer
{
	public static final int PORT = 8642;
	private final HttpServer server;
	private final File root;

	private StubServer(File root) throws IOException
	{
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/**
	 * Serves the folder until stop().
	 */
	public static StubServer start(File root) throws IOException
	{
		return new StubServer(root);
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		File file = new File(root, exchange.getRequestURI().getPath());
		byte[] answer;
		int code = 200;
		if (exchange.getRequestMethod().equals("POST")) {
			file.getParentFile().mkdirs();
			byte[] line = (new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8);
			Files.write(file.toPath(), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer = "OK".getBytes(StandardCharsets.UTF_8);
		} else if (file.isFile()) {
			answer = Files.readAllBytes(file.toPath());
		} else {
			code = 404;
			answer = "Not found".getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(code, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
