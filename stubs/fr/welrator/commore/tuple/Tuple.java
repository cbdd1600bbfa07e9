// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, written from their calls.
package fr.welrator.commore.tuple;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * A class name and named fields (string, int, tuple). An unset field, or one set with another
 * type, reads null. Crosses a socket by Java serialization.
 */
public class Tuple implements Serializable {

    private static final long serialVersionUID = 1L;

    private String className;

    private final Map<String, Object> fields = new TreeMap<String, Object>();

    public Tuple() {
    }

    public Tuple(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setString(String name, String value) {
        fields.put(name, value);
    }

    public String getString(String name) {
        return get(name, String.class);
    }

    public boolean isSetString(String name) {
        return getString(name) != null;
    }

    public void setInt(String name, Integer value) {
        fields.put(name, value);
    }

    public Integer getInt(String name) {
        return get(name, Integer.class);
    }

    public boolean isSetInt(String name) {
        return getInt(name) != null;
    }

    public void setTuple(String name, Tuple value) {
        fields.put(name, value);
    }

    public Tuple getTuple(String name) {
        return get(name, Tuple.class);
    }

    private <T> T get(String name, Class<T> type) {
        Object value = fields.get(name);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tuple)) return false;
        Tuple other = (Tuple)o;
        return Objects.equals(className, other.className) && fields.equals(other.fields);
    }

    public int hashCode() {
        return Objects.hash(className, fields);
    }

    public String toString() {
        return className + fields;
    }
}
