/*
 * Client-side wiring: the static block builds the config holder and its spec once, client setup
 * registers the compass overlay and the filter key binding, and each key input opens the filter
 * screen when the binding's check passes. When a config built from this spec loads, PokeUtil takes
 * its value handles, so the overlay's filters have nothing to read until then.
 */
package com.ralriro.pokehud;

import com.ralriro.pokehud.client.screen.CompassGui;
import com.ralriro.pokehud.client.screen.FilterScreen;
import com.ralriro.pokehud.client.util.PokeUtil;
import com.ralriro.pokehud.handler.HandlerConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.apache.commons.lang3.tuple.Pair;

public class PokehudClient {
    public static Minecraft client = Minecraft.func_71410_x();
    public static KeyBinding OPEN_FILTER = new KeyBinding("key.pokehud.open_filter", InputMappings.Type.KEYSYM, 293, "key.pokehud.title");
    public static final ForgeConfigSpec CONFIG_SPEC;
    public static final HandlerConfig CONFIG;
    static {
        // configure passes the builder to the HandlerConfig constructor and returns the holder
        // with the spec built from it, so CONFIG and CONFIG_SPEC stay paired and the identity test
        // in configSetup can recognise this mod's config.
        final Pair<HandlerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(HandlerConfig::new);
        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }

    @Mod.EventBusSubscriber(modid = Pokehud.MOD_ID, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void KeyPressed(InputEvent.KeyInputEvent event) {
            // Runs on every key input event on the game bus, so a new FilterScreen is built each
            // time the binding's check passes.
            if (OPEN_FILTER.func_151470_d()) {
                client.func_147108_a(new FilterScreen());
            }
        }
    }

    /**
     * Listens on the mod bus, where lifecycle and config events arrive, unlike ClientForgeEvents
     * above, which listens on the game bus.
     */
    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = Pokehud.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientProxy {
        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            // The overlay goes on the game bus because its handlers react to in-game events, not
            // to mod lifecycle events.
            MinecraftForge.EVENT_BUS.register(new CompassGui());
            ClientRegistry.registerKeyBinding(OPEN_FILTER);
        }

        @SubscribeEvent
        public static void configSetup(ModConfig.ModConfigEvent configEvent){
            // Reference comparison: only the config made from this exact spec object is passed on.
            if (configEvent.getConfig().getSpec() == CONFIG_SPEC) {
                PokeUtil.setConfig(configEvent.getConfig());
            }
        }
    }
}
