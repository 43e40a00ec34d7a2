/*
 * Checks CacheWriter for session1 under a temporary StorageRoot. Its BackgroundWorker only
 * collects tasks, so the test runs them by hand. enqueue marks the primary buffer and schedules a
 * flush only when none is pending. Running the flush clears the mark and writes every entry as one
 * JSON object to session1/keys.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import storage.StorageRoot;
import worker.BackgroundWorker;

public class CacheWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void enqueueMarksBufferAndSchedulesOneFlushAtATime() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // Tasks only land in queued, so nothing is written until the test runs one.
        CacheWriter writer = new CacheWriter("session1", new StorageRoot(folder.getRoot()), new BackgroundWorker(queued::add));
        writer.enqueue("level", "3");
        writer.enqueue("name", "fox");
        // The mark stays set while entries wait for a flush.
        assertTrue(writer.primary.buffer.isMarked());
        // The second entry finds the first flush still pending and schedules none of its own.
        assertEquals(1, queued.size());
        queued.get(0).run();
        // The flush clears the mark once the entries are written.
        assertFalse(writer.primary.buffer.isMarked());
        // The file is a JSON object keyed by entry name, with string values.
        JSONObject keys = new JSONObject(new String(Files.readAllBytes(new File(folder.getRoot(), "session1/keys").toPath()), "UTF-8"));
        assertEquals("3", keys.getString("level"));
        assertEquals("fox", keys.getString("name"));

        // An unchanged value adds nothing and schedules nothing; a new one schedules again.
        writer.enqueue("name", "fox");
        assertEquals(1, queued.size());
        writer.enqueue("name", "owl");
        // A new value schedules again because the first flush has already run.
        assertEquals(2, queued.size());
    }
}
