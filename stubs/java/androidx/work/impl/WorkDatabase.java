// Stand-in: WorkManager's WorkDatabase, with u() = workSpecDao() on an in-memory spec table.
package androidx.work.impl;

import workspec.SpecDao;
import workspec.SpecDaoImpl;

public class WorkDatabase {
    private final SpecDaoImpl specDao = new SpecDaoImpl();

    public SpecDao u() { return specDao; }
}
