/*
 * Entry point of the mod: the constructor puts the instance on the Forge event bus and, only on
 * the physical client, registers the spec built in PokehudClient as a client config.
 */
package com.ralriro.pokehud;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(Pokehud.MOD_ID)
public class Pokehud {
    public static final String MOD_ID = "pokehud";

    public Pokehud() {
        MinecraftForge.EVENT_BUS.register(this);

        //Config
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The spec's load event reaches PokehudClient.configSetup, which hands its values to
            // PokeUtil.
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, PokehudClient.CONFIG_SPEC, "pokehud-common.toml");
        }
    }
}
