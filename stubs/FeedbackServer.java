/*
 * Stand-in for the feedback server, which can't be had here: a small working replacement on the
 * JDK's com.sun.net.httpserver. Run it as: java stubs/FeedbackServer.java [port] (8080 by default).
 * A POST to /feedback whose JSON body carries "key": "android-usage-feedback-v1.0.0" is kept,
 * appended as one line to feedback.jsonl in the working directory, printed, and answered 200;
 * anything else is answered 400.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.regex.Pattern;

public class FeedbackServer {
    private static final Pattern KEY = Pattern.compile("\"key\"\\s*:\\s*\"android-usage-feedback-v1\\.0\\.0\"");
    private static final Path STORE = Path.of("feedback.jsonl");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean accepted = "POST".equals(exchange.getRequestMethod())
                && "/feedback".equals(exchange.getRequestURI().getPath())
                && KEY.matcher(body).find();
            if (accepted) {
                String line = body.replaceAll("[\r\n]+", " ").trim();
                Files.writeString(STORE, line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                System.out.println(line);
            }
            exchange.sendResponseHeaders(accepted ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
        System.out.println("Feedback server listening on http://localhost:" + port + "/feedback");
    }
}
