// Stand-in for Forge's FMLEnvironment (shared by Forge 36 and 47): the side the game runs on, the client unless set.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
