package i.a;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import i.a.j0.g_2;

/**
 * An optional value: {@link #a} holds the value, or null when there is none.
 */
public final class t<T> {
    public final T a;

    private t(T value) {
        a = value;
    }

    /** A holder of a value that may be null. */
    public static <T> t<T> h(T value) {
        return new t<>(value);
    }

    /** A holder of a value that must not be null. */
    public static <T> t<T> g(T value) {
        return new t<>(Objects.requireNonNull(value));
    }

    public boolean e() {
        return a != null;
    }

    /** Maps a present value; a null result gives an empty holder. */
    public <R> t<R> f(g_2<? super T, ? extends R> mapper) {
        return a == null ? h(null) : h(mapper.apply(a));
    }

    /** Keeps the value only when the predicate accepts it. */
    public t<T> a(Predicate<? super T> predicate) {
        return a != null && predicate.test(a) ? this : h(null);
    }

    /** This holder when it has a value, else the one that the supplier gives (of a T). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public t<T> i(Supplier<? extends t> other) {
        return a != null ? this : (t<T>) other.get();
    }

    /** The value, or the other one when there is none. */
    public T j(T other) {
        return a != null ? a : other;
    }
}
