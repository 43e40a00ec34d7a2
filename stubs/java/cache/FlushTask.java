// Stand-in: the serializer task of Firebase Crashlytics' UserMetadata.SerializeableKeysMap: it
// frees the buffer's pending-writer slot, then writes the buffer's keys through the writer's store
// if they are marked unflushed, clearing the mark.
package cache;

import java.util.Map;
import java.util.concurrent.Callable;

public final class FlushTask implements Callable<Void> {
    public final CacheWriter.WriteBuffer buffer;

    public FlushTask(CacheWriter.WriteBuffer buffer) { this.buffer = buffer; }

    @Override
    public Void call() throws Exception {
        buffer.pendingWriter.set(null);
        Map<String, String> keys = null;
        synchronized (buffer) {
            if (buffer.buffer.isMarked()) {
                keys = buffer.buffer.getReference().getKeys();
                buffer.buffer.set(buffer.buffer.getReference(), false);
            }
        }
        if (keys != null) {
            buffer.owner.executor.writeKeyData(buffer.owner.name, keys, buffer.direct);
        }
        return null;
    }
}
