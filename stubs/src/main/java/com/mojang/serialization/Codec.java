// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (over Gson's JsonElement instead of DynamicOps).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    DataResult<A> parse(JsonElement json);

    DataResult<JsonElement> encodeStart(A value);

    /**
     * FLOAT and INT here accept a numeric string such as "1.5" and reject true or false, while
     * DataFixerUpper's codecs over plain JsonOps reject strings and read booleans as 1 or 0.
     */
    Codec<Float> FLOAT = primitive(j -> j.getAsNumber().floatValue());
    Codec<Integer> INT = primitive(j -> j.getAsNumber().intValue());
    Codec<String> STRING = primitive(JsonPrimitive::getAsString);

    private static <A> Codec<A> primitive(Function<JsonPrimitive, A> read) {
        return of(j -> {
            if (!j.isJsonPrimitive()) return DataResult.error(() -> "Not a primitive: " + j);
            try {
                return DataResult.success(read.apply(j.getAsJsonPrimitive()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Bad value " + j + ": " + e.getMessage());
            }
        }, v -> DataResult.success(v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString())));
    }

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            public DataResult<A> parse(JsonElement json) {
                return decoder.apply(json);
            }

            public DataResult<JsonElement> encodeStart(A value) {
                return encoder.apply(value);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return of(j -> {
            if (!j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            List<A> list = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = parse(e);
                if (r.isError()) return DataResult.error(() -> r.error().get());
                list.add(r.getOrThrow());
            }
            return DataResult.success(List.copyOf(list));
        }, list -> {
            JsonArray array = new JsonArray();
            for (A a : list) {
                DataResult<JsonElement> r = encodeStart(a);
                if (r.isError()) return r;
                array.add(r.getOrThrow());
            }
            return DataResult.success(array);
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(o -> o.has(name) ? parse(o.get(name)) : DataResult.error(() -> "No key " + name + " in " + o),
                (a, o) -> encodeStart(a).map(j -> put(o, name, j)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(o -> o.has(name) ? parse(o.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
                (a, o) -> a.isEmpty() ? DataResult.success(o) : encodeStart(a.get()).map(j -> put(o, name, j)));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(a -> a.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }

    private static JsonObject put(JsonObject o, String name, JsonElement j) {
        o.add(name, j);
        return o;
    }
}
