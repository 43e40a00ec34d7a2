// Stand-in: Firebase Crashlytics' MetaDataStore: writes a session's keys as one JSON object to
// "keys" (or "internal-keys") in the session's folder.
package cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;

import storage.StorageRoot;

public final class CacheStore {
    public final StorageRoot root;

    public CacheStore(StorageRoot root) { this.root = root; }

    public void writeKeyData(String sessionId, Map<String, String> keys, boolean internal) throws IOException {
        File file = root.sessionFile(sessionId, internal ? "internal-keys" : "keys");
        Files.write(file.toPath(), new JSONObject(keys).toString().getBytes(StandardCharsets.UTF_8));
    }
}
