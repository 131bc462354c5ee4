// Stand-in for Forge's FMLModContainer (shared by Forge 36 and 47): constructs the @Mod class and registers every
// class of its mod annotated @Mod.EventBusSubscriber for the client on the bus the annotation names.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class FMLModContainer {
    public FMLModContainer(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only Dist.CLIENT is looked for, whatever FMLEnvironment.dist holds, while Forge
            // matches the annotation's sides against that running side.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                subscriber.bus().bus().register(type);
            }
        }
    }

    public IEventBus getEventBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }
}
