/*
 * Stand-in for Apache Cordova's NativeToJsMessageQueue, with only the members that this app
 * calls: JavaScript statements wait here until the page takes them.
 */
package org.apache.cordova;

import java.util.LinkedList;

public class NativeToJsMessageQueue {
    private final LinkedList<String> queue = new LinkedList<String>();
    private int bridgeMode;

    public synchronized void addJavaScript(String statement) {
        queue.add(statement);
    }

    public void setBridgeMode(int value) {
        bridgeMode = value;
    }

    /** Removes every waiting statement and returns them as one script ("" when none waits). */
    public synchronized String popAndEncode() {
        // Joins statements bare; Cordova prefixes each with its length.
        StringBuilder script = new StringBuilder();
        while (!queue.isEmpty()) {
            script.append(queue.removeFirst());
        }
        return script.toString();
    }
}
