/*
 * Stand-in for the app's pack download server, which cannot be reached from here: a small working
 * HTTP server on this machine. GET /<pack>.zip answers the files of stubs/packs/<pack>/ as a flat zip;
 * a pack it does not hold is 404. Start, from the project's folder: java stubs/packserver/PackServer.java
 * [port] [packs folder] (default 8470, the port of the app's pack_server_url, and stubs/packs).
 */
package packserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PackServer
{
	public static HttpServer start(int port, File packs) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange ->
		{
			String name = exchange.getRequestURI().getPath().substring(1);
			File pack = new File(packs, name.replaceFirst("\\.zip$", ""));
			File[] files = name.endsWith(".zip") && !name.contains("/") ? pack.listFiles() : null;
			if (files == null)
			{
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "application/zip");
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream body = exchange.getResponseBody(); ZipOutputStream zip = new ZipOutputStream(body))
			{
				for (File file : files)
				{
					zip.putNextEntry(new ZipEntry(file.getName()));
					Files.copy(file.toPath(), zip);
					zip.closeEntry();
				}
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8470;
		File packs = new File(args.length > 1 ? args[1] : "stubs/packs");
		start(port, packs);
		System.out.println("serving " + packs.getAbsolutePath() + " at http://127.0.0.1:" + port + "/");
	}
}
