/*
 * Replies with only Code and a UUID BizId, unlike Alibaba Cloud SendSms, whose replies also carry
 * Message and RequestId.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.UUID;

/**
 * 阿里云短信服务（SendSms）的替身，不校验签名；启动：java stubs/DysmsServer.java 18080
 */
public class DysmsServer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String mobiles = query.replaceAll(".*PhoneNumbers=([^&]*).*|.*", "$1");
			String code = mobiles.isEmpty() ? "MissingPhoneNumbers"
					: mobiles.matches("[\\d,]+") ? "OK" : "isv.MOBILE_NUMBER_ILLEGAL";
			if (code.equals("OK")) {
				System.out.println("SMS to " + mobiles + ": " + query);
			}
			byte[] body = ("{\"Code\":\"" + code + (code.equals("OK") ? "\",\"BizId\":\"" + UUID.randomUUID() : "")
					+ "\"}").getBytes("UTF-8");
			exchange.sendResponseHeaders(mobiles.isEmpty() ? 400 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
