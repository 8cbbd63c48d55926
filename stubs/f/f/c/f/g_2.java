// Stand-in for the remote user database's snapshot (a server, not rebuilt here): records are held
// in memory by path and read as a completed Task.
package f.f.c.f;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class g_2 {
    /** The stored records by path, each a map of field name to value. */
    public static final Map<String, Map<String, Object>> records = new HashMap<>();

    private final Map<String, Object> record;

    public g_2(Map<String, Object> record) {
        this.record = record;
    }

    /** Reads the record at a path; the snapshot holds no record when there is none. */
    public static Task<g_2> read(String path) {
        return Tasks.forResult(new g_2(records.get(path)));
    }

    /** Maps the record's fields onto a new instance of the class, or gives null without a record. */
    public <T> T a(Class<T> type) {
        if (record == null) {
            return null;
        }
        try {
            T instance = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (record.containsKey(field.getName())) {
                    field.setAccessible(true);
                    field.set(instance, record.get(field.getName()));
                }
            }
            return instance;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
