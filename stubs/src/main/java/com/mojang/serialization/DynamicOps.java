// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    default T emptyMap() {
        return createMap(new LinkedHashMap<>());
    }


    T createNumeric(Number n);

    default T createByte(byte v) {
        return createNumeric(v);
    }


    default T createInt(int v) {
        return createNumeric(v);
    }

    default T createLong(long v) {
        return createNumeric(v);
    }

    default T createFloat(float v) {
        return createNumeric(v);
    }

    default T createDouble(double v) {
        return createNumeric(v);
    }

    default T createBoolean(boolean v) {
        return createByte((byte) (v ? 1 : 0));
    }

    T createString(String v);

    T createList(Stream<T> input);

    T createMap(Map<T, T> map);

    default T createMap(Stream<Pair<T, T>> entries) {
        Map<T, T> map = new LinkedHashMap<>();
        entries.forEach(p -> map.put(p.getFirst(), p.getSecond()));
        return createMap(map);
    }

    DataResult<Number> getNumberValue(T input);

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(n -> n.byteValue() != 0);
    }

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<MapLike<T>> getMap(T input);


    /** Adds the entries to a map value (a fresh map when the input is empty). */
    DataResult<T> mergeToMap(T map, Map<T, T> entries);

    default DataResult<T> mergeToMap(T map, T key, T value) {
        Map<T, T> m = new LinkedHashMap<>();
        m.put(key, value);
        return mergeToMap(map, m);
    }

    default DataResult<T> mergeToList(T list, T value) {
        return mergeToList(list, List.of(value));
    }

    default DataResult<T> mergeToList(T list, List<T> values) {
        if (list == null || list.equals(empty())) return DataResult.success(createList(values.stream()));
        return getStream(list).map(s -> createList(Stream.concat(s, values.stream())));
    }

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder.MapBuilder<>(this);
    }

    default T remove(T input, String key) {
        return getMap(input).map(m -> {
            Map<T, T> copy = new LinkedHashMap<>();
            m.entries().forEach(p -> {
                if (!getStringValue(p.getFirst()).result().map(key::equals).orElse(false)) copy.put(p.getFirst(), p.getSecond());
            });
            return createMap(copy);
        }).result().orElse(input);
    }
}
