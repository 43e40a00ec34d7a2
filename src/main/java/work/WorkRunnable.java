/*
 * Looks up a work spec by id and, when it exists and needsTracking() is true, registers it with
 * the given foreground processor. Registration puts the spec in t under its id, adds it to u, then
 * passes all of u to v.c.
 */
package work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import workspec.Spec;
import workspec.SpecDao;
import workspec.SpecDaoImpl;

public final class WorkRunnable implements Runnable {

    public final a_2 foregroundProcessor;
    public final WorkDatabase database;
    public final String workSpecId;

    public WorkRunnable(a_2 foregroundProcessor, WorkDatabase database, String workSpecId) {
        this.foregroundProcessor = foregroundProcessor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        SpecDao dao = this.database.u();
        Spec spec = ((SpecDaoImpl) dao).findById(this.workSpecId);
        if (spec != null && spec.needsTracking()) {
            // All three steps run under one lock on q, so other code that locks q never sees t and
            // u half-updated.
            synchronized (this.foregroundProcessor.q) {
                this.foregroundProcessor.t.put(this.workSpecId, spec);
                this.foregroundProcessor.u.add(spec);
                a_2 processor = this.foregroundProcessor;
                processor.v.c(processor.u);
            }
        }
    }
}
