/*
 * Collects key/data entries into a per-buffer EntryBuffer and hands a FlushTask for that buffer to
 * a background worker. The enqueue method adds under the buffer's monitor, sets the buffer's mark,
 * then installs the task into the buffer's pendingWriter slot with a compare-and-set. It submits
 * the task only when its own compare-and-set filled an empty slot.
 */
package cache;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import storage.StorageRoot;
import worker.BackgroundWorker;

public final class CacheWriter {

	/**
	 * Only primary is written by enqueue; secondary is built with direct set to true.
	 */
	public final WriteBuffer primary = new WriteBuffer(false);
	public final WriteBuffer secondary = new WriteBuffer(true);
	public final AtomicMarkableReference<String> markedRequest = new AtomicMarkableReference<>(null, false);

	public final BackgroundWorker logger;
	
	public final class WriteBuffer {

		public final boolean direct;
		public final AtomicMarkableReference<EntryBuffer> buffer;
		public final AtomicReference<Callable<Void>> pendingWriter = new AtomicReference<>(null);
		public final CacheWriter owner = CacheWriter.this;

		public WriteBuffer(boolean direct) {
			this.direct = direct;
			// Each buffer starts unmarked, with an EntryBuffer built from 8192 when direct and
			// from 1024 otherwise.
			this.buffer = new AtomicMarkableReference<>(new EntryBuffer(direct ? 8192 : 1024), false);
		}

	}

	public final CacheStore executor;
	public final String name;
	
	public CacheWriter(String name, StorageRoot cache, BackgroundWorker logger) {
		this.name = name;
		this.executor = new CacheStore(cache);
		this.logger = logger;
	}

	public final void enqueue(String key, String data) {
		boolean fail = false;
		WriteBuffer current = this.primary;
		// Adding and marking happen under the buffer's monitor, so concurrent enqueue calls on one
		// WriteBuffer serialize here.
		synchronized (current) {
			EntryBuffer buf = current.buffer.getReference(); 
			boolean append = buf.add(key, data);
			// When add returns false, no mark is set and no flush is scheduled.
			if (!append) {
				return;
			}
			// Re-reads the current reference so that only the mark changes to true.
			current.buffer.set(current.buffer.getReference(), true);
		}
		// Submit a flush task only if no other task is already pending.
		FlushTask task = new FlushTask(current);
		fail = current.pendingWriter.compareAndSet(null, task);
		// Retries only while the slot still reads null; once another task occupies it, the loop
		// stops and this task is not submitted.
		while (!fail) {
			if (current.pendingWriter.get() != null) { break; }
			fail = current.pendingWriter.compareAndSet(null, task);
		}
		if (fail) {
			logger.submit(task);
		}
	}

}
