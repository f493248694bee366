// Stand-in for Realm Java's io.realm.Realm (a native object database), with the members the app
// calls. Objects are kept per class name and written with Gson, as JSON, to a file named by the
// RealmConfiguration name in the app's files folder, so they are still there after a restart.
// Every instance shares one store and one transaction state, like Realm's per-thread cached
// instance; close() leaves the store usable. cancelTransaction() reads the file again, dropping
// the changes made since the last commit.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static Store store;

    private final Store db;
    private boolean closed;

    private Realm(Store db) {
        this.db = db;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        // A new start reads the file again
        store = null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
        store = null;
    }

    public static synchronized Realm getDefaultInstance() {
        if (store == null) {
            String name = defaultConfiguration != null ? defaultConfiguration.name : "default.realm";
            store = new Store(filesDir != null ? new File(filesDir, name) : null);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        if (db.inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        db.inTransaction = true;
    }

    public void commitTransaction() {
        db.inTransaction = false;
        db.write();
    }

    public void cancelTransaction() {
        db.inTransaction = false;
        db.read();
    }

    public boolean isInTransaction() {
        return db.inTransaction;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object; the object passed in stays unmanaged. */
    @SuppressWarnings("unchecked")
    public void insertOrUpdate(RealmModel object) {
        Class<RealmModel> clazz = (Class<RealmModel>) object.getClass();
        objectsOf(clazz).add(GSON.fromJson(GSON.toJson(object), clazz));
    }

    /** The stored objects of a class (a live list: changes to it are written at commit). */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objectsOf(Class<E> clazz) {
        String name = clazz.getName();
        List<RealmModel> objects = db.live.get(name);
        if (objects == null) {
            objects = new ArrayList<>();
            JsonArray saved = db.saved.remove(name);
            if (saved != null) {
                for (JsonElement element : saved) {
                    objects.add(GSON.fromJson(element, clazz));
                }
            }
            db.live.put(name, objects);
        }
        return (List<E>) objects;
    }

    /** One database file: its stored JSON per class name, and the objects read from it. */
    private static class Store {
        final File file;
        final Map<String, JsonArray> saved = new HashMap<>();
        final Map<String, List<RealmModel>> live = new HashMap<>();
        boolean inTransaction;

        Store(File file) {
            this.file = file;
            read();
        }

        void read() {
            saved.clear();
            live.clear();
            if (file != null && file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                        saved.put(entry.getKey(), entry.getValue().getAsJsonArray());
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }

        void write() {
            if (file == null) {
                return;
            }
            JsonObject root = new JsonObject();
            for (Map.Entry<String, JsonArray> entry : saved.entrySet()) {
                root.add(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<RealmModel>> entry : live.entrySet()) {
                JsonArray array = new JsonArray();
                for (RealmModel object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                root.add(entry.getKey(), array);
            }
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
