// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (fields of a Gson JsonObject).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads and writes fields of a Gson JsonObject only, unlike DataFixerUpper's MapCodec, whose
 * decode and encode work with any DynamicOps format.
 */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject json);

    public abstract DataResult<JsonObject> encode(A value, JsonObject into);

    public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiFunction<A, JsonObject, DataResult<JsonObject>> encoder) {
        return new MapCodec<>() {
            public DataResult<A> decode(JsonObject json) {
                return decoder.apply(json);
            }

            public DataResult<JsonObject> encode(A value, JsonObject into) {
                return encoder.apply(value, into);
            }
        };
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return of(o -> DataResult.success(value.get()), (a, o) -> DataResult.success(o));
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(o -> decode(o).map(to), (b, o) -> encode(from.apply(b), o));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.of(j -> j.isJsonObject() ? decode(j.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + j),
                a -> encode(a, new JsonObject()).map(o -> (JsonElement) o));
    }
}
