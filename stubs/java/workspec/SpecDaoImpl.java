// Stand-in: WorkManager's WorkSpecDao_Impl under a renamed name: the stored work specs by id
// (findById = getWorkSpec).
package workspec;

import java.util.HashMap;
import java.util.Map;

public final class SpecDaoImpl implements SpecDao {
    public final Map<String, Spec> specs = new HashMap<>();

    public Spec findById(String id) { return specs.get(id); }
}
