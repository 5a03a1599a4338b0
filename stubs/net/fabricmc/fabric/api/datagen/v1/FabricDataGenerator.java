// Stand-in for Fabric API's FabricDataGenerator: logs each pack created; it writes no files.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public Pack createPack() {
        System.out.println("[fabric-datagen] Pack created");
        return new Pack();
    }

    public static class Pack {
    }
}
