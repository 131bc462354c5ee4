/*
 * Wires the pokehud client into Forge: a static block builds a HandlerConfig and its
 * ForgeConfigSpec together, and two nested subscriber classes react to events. On the mod bus,
 * client setup registers a CompassGui on the main Forge event bus, key registration adds
 * OPEN_FILTER, and a config event for CONFIG_SPEC is passed to PokeUtil. On the Forge bus, each
 * key input event checks OPEN_FILTER and hands a new FilterScreen to the client.
 */
package com.ralriro.pokehud;

import com.ralriro.pokehud.client.screen.CompassGui;
import com.ralriro.pokehud.client.screen.FilterScreen;
import com.ralriro.pokehud.client.util.PokeUtil;
import com.ralriro.pokehud.handler.HandlerConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.apache.commons.lang3.tuple.Pair;

public class PokehudClient {

    public static Minecraft client = Minecraft.m_91087_();
    // Default key is GLFW key code 293 (F4)
    public static KeyMapping OPEN_FILTER = new KeyMapping("key.pokehud.open_filter", InputConstants.Type.KEYSYM, 293, "key.pokehud.title");
    public static final ForgeConfigSpec CONFIG_SPEC;
    public static final HandlerConfig CONFIG;

    static {
        // Builder.configure runs the HandlerConfig constructor against the builder and returns
        // that object paired with the finished spec, so CONFIG and CONFIG_SPEC describe the same
        // entries.
        final Pair<HandlerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(HandlerConfig::new);
        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }

    @Mod.EventBusSubscriber(modid = "pokehud", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientProxy {

        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            MinecraftForge.EVENT_BUS.register(new CompassGui());
        }

        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event){
            event.register(OPEN_FILTER);
        }

        @SubscribeEvent
        public static void configSetup(ModConfigEvent event){
            // Reference comparison, so only events for this mod's own spec reach PokeUtil and any
            // other config is ignored.
            if (event.getConfig().getSpec() == CONFIG_SPEC){
                PokeUtil.setConfig(event.getConfig());
            }
        }
    }

    /**
     * With no bus given, this class uses the default Forge bus, where key input events are posted.
     */
    @Mod.EventBusSubscriber(modid = "pokehud", value = Dist.CLIENT)
    public static class ClientForgeEvents {
        @SubscribeEvent
        public static void KeyPressed(InputEvent.Key event) {
            if (OPEN_FILTER.m_90857_()) {
                client.m_91152_(new FilterScreen());
            }
        }
    }
}
