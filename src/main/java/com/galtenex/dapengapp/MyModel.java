/*
 * Writes a JSON string to a fixed local HTTP address and returns the first line of the reply, or
 * null if any step throws.
 */
package com.galtenex.dapengapp;

import java.io.*;
import java.net.*;

public class MyModel {
    public static String url = "http://127.0.0.1:8866/";

    public static String post(String json) {
        try {
            URLConnection conn = new URL(url).openConnection();
            // For an HTTP URL, enabling output makes the request a POST.
            conn.setDoOutput(true);
            conn.getOutputStream().write(json.getBytes("UTF-8"));
            // Only the first line is returned, which suits a one-line JSON reply.
            return new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8")).readLine();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers must handle null, since every failure ends here.
            return null;
        }
    }
}
