package com.velvafen.mobile.library.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A small disk cache of files, bounded by total bytes and by file count, that evicts the least
 * recently used entries first.
 * <p>
 * Each entry is a key with {@code valueCount} files named {@code <key>.<index>} in the cache
 * directory. Edits write to {@code <key>.<index>.tmp} and take effect on {@link Editor#commit()}.
 * There is no journal: on {@link #open} the directory is scanned, complete entries are kept in
 * the order of their files' modification times, and leftover temporary or incomplete files are
 * deleted. A read touches the entry's files so the order survives a restart. A marker file holds
 * the app version and value count; when either changes the directory is emptied.
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "cache.version";
    private static final String TMP_SUFFIX = ".tmp";
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,64}");

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final int maxFileCount;
    private long size;
    private int fileCount;
    /** Access-ordered: the first entry is the least recently used. */
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);

    private DiskLruCache(File directory, int valueCount, long maxSize, int maxFileCount) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
    }

    /**
     * Opens the cache in {@code directory}, creating it if needed.
     *
     * @param appVersion   entries written under another version are dropped
     * @param valueCount   number of files per entry
     * @param maxSize      maximum bytes of all files
     * @param maxFileCount maximum number of files
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize,
                                    int maxFileCount) throws IOException {
        if (valueCount <= 0 || maxSize <= 0 || maxFileCount <= 0) {
            throw new IllegalArgumentException("valueCount, maxSize and maxFileCount must be > 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create cache directory " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize, maxFileCount);
        String stamp = appVersion + "," + valueCount;
        File versionFile = new File(directory, VERSION_FILE);
        if (!stamp.equals(readFirstLine(versionFile))) {
            deleteContents(directory);
            FileWriter writer = new FileWriter(versionFile);
            try {
                writer.write(stamp);
            } finally {
                writer.close();
            }
        }
        cache.scan();
        cache.trimToSize();
        return cache;
    }

    /** Returns a snapshot of the entry for {@code key}, or null if there is no complete entry. */
    public synchronized Snapshot get(String key) throws IOException {
        checkKey(key);
        Entry entry = entries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        File[] files = new File[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            files[i] = entry.cleanFile(i);
            if (!files[i].exists()) {
                // Removed behind the cache's back: forget the entry.
                removeEntry(entry);
                return null;
            }
            files[i].setLastModified(now);
        }
        return new Snapshot(files);
    }

    /** Returns an editor for {@code key}, or null if another edit of it is in progress. */
    public synchronized Editor edit(String key) throws IOException {
        checkKey(key);
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** Applies the size and file-count limits now. */
    public synchronized void flush() throws IOException {
        trimToSize();
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("editor is no longer current");
        }
        editor.closeStreams();
        try {
            if (success && !entry.readable) {
                // A new entry needs every value.
                for (int i = 0; i < valueCount; i++) {
                    if (!entry.dirtyFile(i).exists()) {
                        success = false;
                        break;
                    }
                }
            }
            for (int i = 0; i < valueCount; i++) {
                File dirty = entry.dirtyFile(i);
                if (!dirty.exists()) {
                    continue;
                }
                if (success) {
                    File clean = entry.cleanFile(i);
                    if (clean.exists()) {
                        long oldLength = clean.length();
                        if (!clean.delete()) {
                            throw new IOException("cannot replace " + clean);
                        }
                        size -= oldLength;
                        fileCount--;
                    }
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("cannot rename " + dirty + " to " + clean);
                    }
                    size += clean.length();
                    fileCount++;
                } else {
                    dirty.delete();
                }
            }
        } catch (IOException e) {
            entry.currentEditor = null;
            removeEntry(entry);
            throw e;
        }
        entry.currentEditor = null;
        if (success) {
            entry.readable = true;
        } else if (!entry.readable) {
            entries.remove(entry.key);
        }
        trimToSize();
    }

    private void trimToSize() {
        Iterator<Entry> it = entries.values().iterator();
        while ((size > maxSize || fileCount > maxFileCount) && it.hasNext()) {
            Entry eldest = it.next();
            if (eldest.currentEditor != null || !eldest.readable) {
                continue;
            }
            it.remove();
            deleteFiles(eldest);
        }
    }

    private void removeEntry(Entry entry) {
        entries.remove(entry.key);
        deleteFiles(entry);
    }

    private void deleteFiles(Entry entry) {
        for (int i = 0; i < valueCount; i++) {
            File clean = entry.cleanFile(i);
            if (clean.exists()) {
                size -= clean.length();
                fileCount--;
                clean.delete();
            }
        }
    }

    /** Rebuilds the index from the files on disk. */
    private void scan() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Map<String, File[]> found = new HashMap<>();
        for (File file : files) {
            String name = file.getName();
            if (name.equals(VERSION_FILE)) {
                continue;
            }
            int dot = name.lastIndexOf('.');
            int index = -1;
            if (!name.endsWith(TMP_SUFFIX) && dot > 0) {
                try {
                    index = Integer.parseInt(name.substring(dot + 1));
                } catch (NumberFormatException ignored) {
                }
            }
            String key = dot > 0 ? name.substring(0, dot) : name;
            if (index < 0 || index >= valueCount || !KEY_PATTERN.matcher(key).matches()
                    || file.isDirectory()) {
                deleteRecursively(file);
                continue;
            }
            File[] values = found.get(key);
            if (values == null) {
                values = new File[valueCount];
                found.put(key, values);
            }
            values[index] = file;
        }
        List<Map.Entry<String, File[]>> complete = new ArrayList<>();
        for (Map.Entry<String, File[]> e : found.entrySet()) {
            if (Arrays.asList(e.getValue()).contains(null)) {
                for (File f : e.getValue()) {
                    if (f != null) {
                        f.delete();
                    }
                }
            } else {
                complete.add(e);
            }
        }
        Collections.sort(complete, new Comparator<Map.Entry<String, File[]>>() {
            @Override
            public int compare(Map.Entry<String, File[]> a, Map.Entry<String, File[]> b) {
                long ta = lastModified(a.getValue());
                long tb = lastModified(b.getValue());
                return ta < tb ? -1 : (ta == tb ? 0 : 1);
            }
        });
        for (Map.Entry<String, File[]> e : complete) {
            Entry entry = new Entry(e.getKey());
            entry.readable = true;
            entries.put(entry.key, entry);
            for (File f : e.getValue()) {
                size += f.length();
                fileCount++;
            }
        }
    }

    private static long lastModified(File[] files) {
        long max = 0;
        for (File f : files) {
            max = Math.max(max, f.lastModified());
        }
        return max;
    }

    private static void checkKey(String key) {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match " + KEY_PATTERN + ": \"" + key + "\"");
        }
    }

    private static String readFirstLine(File file) {
        if (!file.exists()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                return reader.readLine();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteContents(file);
        }
        file.delete();
    }

    private final class Entry {
        final String key;
        boolean readable;
        Editor currentEditor;

        Entry(String key) {
            this.key = key;
        }

        File cleanFile(int index) {
            return new File(directory, key + "." + index);
        }

        File dirtyFile(int index) {
            return new File(directory, key + "." + index + TMP_SUFFIX);
        }
    }

    /** The files of one entry as they were when it was read. */
    public static final class Snapshot {
        private final File[] files;

        Snapshot(File[] files) {
            this.files = files;
        }

        public File getFile(int index) {
            return files[index];
        }
    }

    /** Writes the values of one entry; nothing is visible to readers until {@link #commit()}. */
    public final class Editor {
        private final Entry entry;
        private final List<OutputStream> streams = new ArrayList<>();
        private boolean done;

        Editor(Entry entry) {
            this.entry = entry;
        }

        /**
         * Returns a stream that writes value {@code index}. It need not be closed before
         * {@link #commit()}: commit closes it.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            synchronized (DiskLruCache.this) {
                if (done || entry.currentEditor != this) {
                    throw new IllegalStateException("editor is closed");
                }
                OutputStream out = new FileOutputStream(entry.dirtyFile(index));
                streams.add(out);
                return out;
            }
        }

        /**
         * Publishes the written values. A new entry missing a value is dropped instead.
         */
        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                if (done) {
                    throw new IllegalStateException("editor is closed");
                }
                done = true;
                completeEdit(this, true);
            }
        }

        /**
         * Discards the written values and ends the edit, so the key can be edited again.
         * Does nothing if the editor is already closed.
         */
        public void abort() throws IOException {
            synchronized (DiskLruCache.this) {
                if (done) {
                    return;
                }
                done = true;
                completeEdit(this, false);
            }
        }

        void closeStreams() {
            for (OutputStream out : streams) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            streams.clear();
        }
    }
}
