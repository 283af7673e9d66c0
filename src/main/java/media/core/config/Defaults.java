package media.core.config;

public final class Defaults {
    public static final Integer CONFIG_VALUE = 0;
}
