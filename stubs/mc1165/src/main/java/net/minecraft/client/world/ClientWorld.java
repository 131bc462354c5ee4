// Stand-in for Minecraft 1.16.5's client world: its entities by id.
package net.minecraft.client.world;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ClientWorld extends World {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public void func_217411_a(int id, Entity entity) {
        entities.put(id, entity);
    }

    public Iterable<Entity> func_217416_b() {
        return entities.values();
    }
}
