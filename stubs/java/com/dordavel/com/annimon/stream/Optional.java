package com.dordavel.com.annimon.stream;

/*
 * Stands in for com.dordavel.com.annimon.stream.Optional (the chat SDK's bundled copy of a stream
 * library, not served by any registry): a value that may be absent.
 */

public final class Optional<T> {

    public interface Function<T, R> {
        R apply(T value);
    }

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? (Optional<T>) EMPTY : new Optional<>(value);
    }

    public <R> Optional<R> map(Function<? super T, ? extends R> mapper) {
        return value == null ? ofNullable(null) : ofNullable(mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
