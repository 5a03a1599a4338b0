// Stand-in for Minecraft's KeyBinding: counts presses of its key until wasPressed uses them up.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // The bindings the client can press, as KeyBindingHelper registers them.
    public static final List<class_304> KEYS = new ArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public static void onKeyPressed(int code) {
        for (class_304 key : KEYS) {
            if (key.code == code) {
                key.timesPressed++;
            }
        }
    }

    // wasPressed
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
