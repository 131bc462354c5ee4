// Stand-in for Minecraft 1.20.1's client level: its entities by id.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class ClientLevel {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public void m_104627_(int id, Entity entity) {
        entities.put(id, entity);
    }

    public Iterable<Entity> m_104735_() {
        return entities.values();
    }
}
