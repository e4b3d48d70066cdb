// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    T value;

    public void ifPresent(Consumer<? super T> consumer) { if (value != null) consumer.accept(value); }

    public T get() {
        // Forge throws NullPointerException here instead.
        if (value == null) throw new IllegalStateException("Registry object not present yet");
        return value;
    }
}
