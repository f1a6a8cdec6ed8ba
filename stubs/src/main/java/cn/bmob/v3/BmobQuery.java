// Stand-in for the Bmob BaaS SDK's BmobQuery: filters the rows kept in memory by BmobObject.save().
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps saved rows in static in-memory tables by class; findObjects reads the class from the
 * listener's type argument, keeps rows whose reflected fields equal each addWhereEqualTo pair, and
 * posts the answer to the main looper.
 */
public class BmobQuery<T> {
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private final Map<String, Object> whereEqual = new HashMap<>();

    static synchronized List<Object> tableOf(Class<?> cls) {
        List<Object> table = TABLES.get(cls);
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(cls, table);
        }
        return table;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        whereEqual.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Class<?> cls = (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        final List<T> result = new ArrayList<>();
        BmobException exception = null;
        try {
            for (Object row : new ArrayList<>(tableOf(cls))) {
                if (matches(row)) {
                    result.add((T) row);
                }
            }
        } catch (ReflectiveOperationException e) {
            exception = new BmobException(9002, e.toString());
        }
        final BmobException e = exception;
        new Handler(Looper.getMainLooper()).post(() -> listener.done(e == null ? result : null, e));
    }

    private boolean matches(Object row) throws ReflectiveOperationException {
        for (Map.Entry<String, Object> where : whereEqual.entrySet()) {
            Field field = findField(row.getClass(), where.getKey());
            field.setAccessible(true);
            if (!Objects.equals(field.get(row), where.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
