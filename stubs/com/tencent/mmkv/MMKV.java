// Stand-in for MMKV (com.tencent.mmkv): a small file-backed key/value store with the members this
// project calls (not served / native library cannot load on the JVM). Each store is kept in memory
// and rewritten to <filesDir>/mmkv/<id> on every change, so values survive a new instance/process.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1 << 0;
    public static final int MULTI_PROCESS_MODE = 1 << 1;

    private static final String DEFAULT_ID = "mmkv.default";

    /** Loads a native library by name. Kept for the call shape only; the stand-in has no native part. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final Object GLOBAL_LOCK = new Object();
    private static String rootDir;
    /** One instance per backing file, so every caller of the same id shares the same data. */
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    /** Uses filesDir/mmkv as the root directory; returns that directory. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        synchronized (GLOBAL_LOCK) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    /**
     * Same as {@link #initialize(Context)}. The loader is not called: there is no native library
     * to load in this stand-in.
     */
    public static String initialize(Context context, LibLoader loader) {
        return initialize(context);
    }

    public static String getRootDir() {
        synchronized (GLOBAL_LOCK) {
            return rootDir;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (mmapID == null || mmapID.isEmpty()) {
            throw new IllegalArgumentException("mmapID must not be empty");
        }
        synchronized (GLOBAL_LOCK) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File file = new File(rootDir, mmapID);
            String path = file.getAbsolutePath();
            MMKV kv = INSTANCES.get(path);
            if (kv == null) {
                kv = new MMKV(mmapID, file, mode);
                INSTANCES.put(path, kv);
            }
            return kv;
        }
    }

    // ---------------------------------------------------------------------------------------------

    private static final byte T_STRING = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_BOOL = 5,
            T_STRING_SET = 6, T_NULL_STRING = 7;

    private final String id;
    private final File file;
    /**
     * Kept only for toString. Nothing here locks the file or reloads values written by another
     * process, unlike MMKV's MULTI_PROCESS_MODE, which keeps processes in step. A store is read
     * from disk once, when the constructor runs.
     */
    private final int mode;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(String id, File file, int mode) {
        this.id = id;
        this.file = file;
        this.mode = mode;
        load();
    }

    public String mmapID() {
        return id;
    }

    // ---- reads ----------------------------------------------------------------------------------

    @Override
    public synchronized Map<String, ?> getAll() {
        // Returns a copy of every entry, with each string set copied too, unlike MMKV, which
        // throws UnsupportedOperationException from getAll and points callers to allKeys.
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            copy.put(e.getKey(), v instanceof Set ? new HashSet<>((Set<?>) v) : v);
        }
        return copy;
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public synchronized long count() {
        return values.size();
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        if (!values.containsKey(key)) return defValue;
        Object v = values.get(key);
        if (v == null) return null; // a stored null string
        return v instanceof String ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean containsKey(String key) {
        return contains(key);
    }

    // ---- writes (each one is persisted at once) -------------------------------------------------

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public synchronized Editor putString(String key, String value) {
        values.put(key, value);
        save();
        return this;
    }

    @Override
    public synchronized Editor putStringSet(String key, Set<String> values) {
        if (values == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, new HashSet<>(values));
        }
        save();
        return this;
    }

    @Override
    public synchronized Editor putInt(String key, int value) {
        values.put(key, value);
        save();
        return this;
    }

    @Override
    public synchronized Editor putLong(String key, long value) {
        values.put(key, value);
        save();
        return this;
    }

    @Override
    public synchronized Editor putFloat(String key, float value) {
        values.put(key, value);
        save();
        return this;
    }

    @Override
    public synchronized Editor putBoolean(String key, boolean value) {
        values.put(key, value);
        save();
        return this;
    }

    @Override
    public synchronized Editor remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void removeValueForKey(String key) {
        if (values.containsKey(key)) {
            values.remove(key);
            save();
        }
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        if (keys == null) return;
        for (String k : keys) values.remove(k);
        save();
    }

    @Override
    public synchronized Editor clear() {
        clearAll();
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Writes are already on disk; always true. */
    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
        // writes are already on disk
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implemented in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implemented in MMKV");
    }

    // ---- file format: int count, then (key, type byte, value) entries ---------------------------

    private void load() {
        values.clear();
        if (!file.isFile()) return;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readStr(in);
                byte type = in.readByte();
                switch (type) {
                    case T_STRING: values.put(key, readStr(in)); break;
                    case T_NULL_STRING: values.put(key, null); break;
                    case T_INT: values.put(key, in.readInt()); break;
                    case T_LONG: values.put(key, in.readLong()); break;
                    case T_FLOAT: values.put(key, in.readFloat()); break;
                    case T_BOOL: values.put(key, in.readBoolean()); break;
                    case T_STRING_SET: {
                        int n = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < n; j++) set.add(readStr(in));
                        values.put(key, set);
                        break;
                    }
                    default: throw new IOException("bad type " + type);
                }
            }
        } catch (IOException e) {
            // Corrupt or truncated file: keep what was read so far.
        }
    }

    /**
     * Each change rewrites the whole store to a .tmp file, then renames it over the real file. The
     * layout is an entry count, then each key, a type byte and its value. This is not MMKV's
     * memory-mapped format with its .crc file, so files the real library writes do not match what
     * load expects.
     */
    private void save() {
        File parent = file.getParentFile();
        if (parent != null) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeStr(out, e.getKey());
                Object v = e.getValue();
                if (v == null) {
                    out.writeByte(T_NULL_STRING);
                } else if (v instanceof String) {
                    out.writeByte(T_STRING);
                    writeStr(out, (String) v);
                } else if (v instanceof Integer) {
                    out.writeByte(T_INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(T_LONG);
                    out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(T_FLOAT);
                    out.writeFloat((Float) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(T_BOOL);
                    out.writeBoolean((Boolean) v);
                } else {
                    Set<?> set = (Set<?>) v;
                    out.writeByte(T_STRING_SET);
                    out.writeInt(set.size());
                    for (Object s : set) writeStr(out, String.valueOf(s));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new IllegalStateException("MMKV: cannot replace " + file);
            }
        }
    }

    private static void writeStr(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readStr(DataInputStream in) throws IOException {
        int n = in.readInt();
        if (n < 0) throw new IOException("bad length");
        byte[] b = new byte[n];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "MMKV[" + id + ", mode=" + mode + "]";
    }
}
