// Stand-in for DataFixerUpper's com.mojang.serialization.RecordBuilder (the map builder).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private final Map<T, T> fields = new LinkedHashMap<>();
    private DataResult<T> error;

    RecordBuilder(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public RecordBuilder<T> add(String key, T value) {
        fields.put(ops.createString(key), value);
        return this;
    }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        if (value.isError()) error = value;
        else add(key, value.getOrThrow());
        return this;
    }

    /**
     * The prefix is ignored here, while DataFixerUpper merges the fields into it; only the last
     * failed add is kept as the error.
     */
    public DataResult<T> build(T prefix) {
        return error != null ? error : DataResult.success(ops.createMap(fields));
    }
}
