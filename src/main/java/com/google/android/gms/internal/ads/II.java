/*
 * Keeps a LinkedHashMap that can be frozen: mutators call g(), which throws
 * UnsupportedOperationException once x is false, and d() puts the map in that state. The shared
 * instance from a() is frozen by the static block right after it is built, and c() gives a mutable
 * copy. put and putAll reject null keys and values. equals and hashCode both compare byte-array
 * values by content, so they stay consistent with each other.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class II extends LinkedHashMap {
    public static final II y = new II();
    public boolean x;

    static {
        y.x = false;
    }

    public II() {
        this.x = true;
    }

    public static II a() {
        return y;
    }

    /**
     * Hashes a byte array starting from its length with multiplier 31. For {1, 2}: 2*31+1 = 63,
     * then 63*31+2 = 1955. A result of 0, as for an empty array, becomes 1, and rI instances are
     * refused with an exception.
     */
    public static int f(Object object) {
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            int length = bytes.length;
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            return hash == 0 ? 1 : hash;
        } else if (!(object instanceof rI)) {
            return object.hashCode();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public final II c() {
        if (isEmpty()) {
            return new II();
        }

        // II(Map) leaves x false, so the copy must be unfrozen here before it is returned.
        II copy = new II(this);
        copy.x = true;
        return copy;
    }

    @Override
    public final void clear() {
        g();
        super.clear();
    }

    public final void d() {
        this.x = false;
    }

    @Override
    public final Set entrySet() {
        if (isEmpty()) {
            // Returns the shared immutable empty set, so an empty map's entry set cannot be
            // changed through it.
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this != map) {
            if (size() != map.size()) {
                return false;
            }
            // Because the sizes already match, finding each own key in the other map with an equal
            // value proves equality; two byte arrays count as equal by content.
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                boolean isBytes = value instanceof byte[];
                if (isBytes && (otherValue instanceof byte[])) {
                    if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void g() {
        if (!this.x) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            hash += f(entry.getKey()) ^ f(entry.getValue());
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        g();
        // getClass() on a null key or value throws NullPointerException, so nulls never enter
        // through put.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        g();
        for (Object key : map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        g();
        return super.remove(key);
    }

    public II(Map map) {
        super(map);
    }
}
