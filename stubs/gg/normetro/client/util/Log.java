// Stand-in of the game client's API: the client's log.
package gg.normetro.client.util;

public class Log {
    public static void error(String message) {
        System.err.println("[error] " + message);
    }
}
