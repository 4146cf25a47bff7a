// Stand-in for Minecraft's net.minecraft.util.context.ContextKeySet.
package net.minecraft.util.context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ContextKeySet {
    private final Set<ContextKey<?>> required;
    private final Set<ContextKey<?>> allowed;

    ContextKeySet(Set<ContextKey<?>> required, Set<ContextKey<?>> allowed) {
        this.required = Collections.unmodifiableSet(required);
        this.allowed = Collections.unmodifiableSet(allowed);
    }

    public Set<ContextKey<?>> required() {
        return required;
    }

    public Set<ContextKey<?>> allowed() {
        return allowed;
    }


    public static class Builder {
        private final Set<ContextKey<?>> required = new LinkedHashSet<>();
        private final Set<ContextKey<?>> optional = new LinkedHashSet<>();

        public Builder required(ContextKey<?> key) {
            optional.remove(key);
            required.add(key);
            return this;
        }

        public Builder optional(ContextKey<?> key) {
            if (!required.contains(key)) optional.add(key);
            return this;
        }

        public ContextKeySet build() {
            Set<ContextKey<?>> allowed = new LinkedHashSet<>(required);
            allowed.addAll(optional);
            return new ContextKeySet(new LinkedHashSet<>(required), allowed);
        }
    }
}
