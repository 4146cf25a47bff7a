// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    // The translation key, or null for a literal (data generation writes it as "translate").
    public String getKey() {
        return key;
    }

    // No language is loaded: a translatable reads as its key, followed by its arguments if any.
    @Override
    public String getString() {
        String s = text != null ? text : key;
        for (Object arg : args) {
            s += " " + (arg instanceof Component c ? c.getString() : arg);
        }
        return s;
    }

    @Override
    public String toString() {
        return getString();
    }

    /**
     * Equal rendered text is enough here, while Minecraft compares contents, style and siblings.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && m.getString().equals(getString());
    }

    @Override
    public int hashCode() {
        return getString().hashCode();
    }
}
