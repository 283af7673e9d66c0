package i.a.j0;

/** A function from T to R. */
public interface g_2<T, R> {
    R apply(T t);
}
