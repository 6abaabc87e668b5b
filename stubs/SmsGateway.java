/*
 * Stand-in for the SMS gateway (Dialog) that OtpService sends the login codes through.
 * It accepts the POST {"messages":[{"clientRef","number","mask","text","campaignName"}]},
 * "delivers" each message by printing its number and text, and answers how many it accepted.
 * JDK only: java stubs/SmsGateway.java [port]   (default port 8089)
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsGateway {

    private static final Pattern MESSAGE = Pattern.compile("\\{[^{}]*}");
    private static final Pattern NUMBER = Pattern.compile("\"number\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern TEXT = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            int status = 405;
            String answer = "{\"error\":\"POST only\"}";
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                int accepted = 0;
                Matcher message = MESSAGE.matcher(body);
                while (message.find()) {
                    Matcher number = NUMBER.matcher(message.group());
                    Matcher text = TEXT.matcher(message.group());
                    if (number.find() && text.find()) {
                        System.out.println("SMS to " + number.group(1) + ": " + text.group(1));
                        accepted++;
                    }
                }
                status = accepted > 0 ? 200 : 400;
                answer = "{\"status\":\"" + (accepted > 0 ? "success" : "failed") + "\",\"accepted\":" + accepted + "}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("SMS gateway stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
