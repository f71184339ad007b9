package net.minecraft;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's NbtCompound: typed values by key, with Minecraft's defaults for a missing key. */
public class class_2487 implements Serializable {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * A null value is kept and reads back as missing; Minecraft's NbtString refuses a null string.
     */
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10549(String key, double value) { values.put(key, value); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public double method_10574(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0;
    }

    public float method_10583(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0.0f;
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public boolean method_10545(String key) { return values.containsKey(key); }

    public Set<String> method_10541() { return values.keySet(); }
}
