/*
 * A cache contract: give a key's file, and handle a write for a key.
 */
package app.disk;

import java.io.File;

import app.key.CacheKey;
import app.write.CacheWriter;

public interface FileCache {
    void handleEvent(CacheKey key, CacheWriter writer);

    File getCacheFile(CacheKey key);
}
