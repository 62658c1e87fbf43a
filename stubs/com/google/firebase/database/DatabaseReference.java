// Stand-in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path
// into the process's tree of values. Listeners hear the value on the main thread after the call
// returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> segments;

    DatabaseReference(FirebaseDatabase database, List<String> segments) {
        this.database = database;
        this.segments = segments;
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    /**
     * Segments are not checked; the real client throws on paths with characters such as '.', '#',
     * '$', '[' or ']'.
     */
    public DatabaseReference child(String path) {
        List<String> childSegments = new ArrayList<>(segments);
        childSegments.addAll(split(path));
        return new DatabaseReference(database, childSegments);
    }

    /**
     * Writes at once and returns nothing; the real setValue returns a Task and finishes
     * asynchronously.
     */
    public void setValue(Object value) {
        JsonElement tree = value == null ? null : new Gson().toJsonTree(value);
        synchronized (database) {
            if (segments.isEmpty()) {
                database.root = tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
                return;
            }
            JsonObject node = database.root;
            for (String segment : segments.subList(0, segments.size() - 1)) {
                JsonElement next = node.get(segment);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(segment, next);
                }
                node = next.getAsJsonObject();
            }
            String last = segments.get(segments.size() - 1);
            if (tree == null) node.remove(last);
            else node.add(last, tree);
        }
    }

    JsonElement read() {
        synchronized (database) {
            JsonElement node = database.root;
            for (String segment : segments) {
                if (node == null || !node.isJsonObject()) return null;
                node = node.getAsJsonObject().get(segment);
            }
            return node == null ? null : node.deepCopy();
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement value = read();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(value)));
    }
}
