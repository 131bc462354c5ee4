// Stand-in for Pixelmon's RegistryValue (the same in Pixelmon 9.1 and 9.2): a registry entry that may be absent.
package com.pixelmonmod.api.registry;

public class RegistryValue<T> {
    private final T value;

    public RegistryValue(T value) {
        this.value = value;
    }

    public boolean isInitialized() {
        return value != null;
    }

    public T getValueUnsafe() {
        return value;
    }
}
