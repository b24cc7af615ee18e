// Stand-in for the app's server: registers user names in memory on port 8866.
package server;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.regex.*;

public class DapengServer {
    public static void main(String[] args) throws Exception {
        Set<String> users = new HashSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(8866), 0);
        server.createContext("/", exchange -> {
            Matcher user = Pattern.compile("\"user\":\"([^\"]*)\"").matcher(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] reply = ("{\"do\":" + (user.find() && users.add(user.group(1))) + "}").getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }
}
