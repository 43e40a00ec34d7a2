// Stand-in: Firebase Crashlytics' FileStore: the folder that holds one sub-folder of files per
// session.
package storage;

import java.io.File;

public final class StorageRoot {
    public final File root;

    public StorageRoot(File root) { this.root = root; }

    public File sessionFile(String sessionId, String name) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
