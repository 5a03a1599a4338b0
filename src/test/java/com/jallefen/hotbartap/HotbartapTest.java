package com.jallefen.hotbartap;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class HotbartapTest {
    // Runs the start as the README does, on these input lines, and returns the mod's log.
    private static String start(String input, String option) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", option,
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Knot").redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private static int count(String output, String text) {
        return output.split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    void rotatesAFullColumnAndAColumnWithEmptySlots() throws Exception {
        String output = start("0 stone 1\n9 dirt 2\n18 sand 3\n27 wood 4\n1 apple 5\n19 egg 6\nG\n", "-ea");
        String after = output.substring(output.indexOf("Состояние после ротации"));
        assertTrue(after.contains("0=dirtx2, 1=пусто") && after.contains("9=sandx3, 10=eggx6")
                && after.contains("18=woodx4, 19=пусто") && after.contains("27=stonex1, 28=applex5"), output);
    }

    @Test
    void onlyGRotatesAndAnEmptyInventoryGetsNoClick() throws Exception {
        String output = start("H\nG\n", "-ea");
        assertEquals(1, count(output, "НАЧАЛО РОТАЦИИ"), output);
        assertEquals(0, count(output, "(markDirty)"), output);
    }

    @Test
    void bothMixinsLogMarkDirtyForEachSwapAndUpdateItemsEachTick() throws Exception {
        // The column gets five clicks.
        String output = start("9 dirt 1\nG\n", "-ea");
        assertEquals(10, count(output, "(markDirty)"), output);
        assertEquals(5, count(output, "[HotbarTap-InterfaceMixin] Инвентарь помечен"), output);
        assertEquals(1, count(output, "(updateItems)"), output);
    }

    @Test
    void dataGenerationCreatesThePackAndEnds() throws Exception {
        String output = start("G\n", "-Dfabric-api.datagen");
        assertEquals(1, count(output, "Pack created"), output);
        assertEquals(0, count(output, "(updateItems)"), output);
    }
}
