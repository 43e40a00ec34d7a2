// Stand-in: WorkManager's WorkSpecDao under a renamed name (its reads are on SpecDaoImpl).
package workspec;

public interface SpecDao {}
