// Stand-in for Minecraft's net.minecraft.nbt.ListTag (mixed element types are written wrapped in compounds, as the game does).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public final class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list;

    public ListTag() {
        this(new ArrayList<>());
    }

    public ListTag(List<Tag> list) {
        this.list = list;
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    byte elementType() {
        byte type = TAG_END;
        for (Tag t : list) {
            if (type == TAG_END) type = t.getId();
            else if (type != t.getId()) return -1;
        }
        return type;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        byte type = elementType();
        if (type == -1) {
            output.writeByte(TAG_COMPOUND);
            output.writeInt(list.size());
            for (Tag t : list) {
                if (t instanceof CompoundTag c && !(c.size() == 1 && c.contains(""))) {
                    c.write(output);
                } else {
                    CompoundTag wrapper = new CompoundTag();
                    wrapper.put("", t);
                    wrapper.write(output);
                }
            }
            return;
        }
        output.writeByte(type);
        output.writeInt(list.size());
        for (Tag t : list) t.write(output);
    }

    /** Unwraps {"": value} compounds written for mixed lists. */
    void unwrapMixed() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof CompoundTag c && c.size() == 1 && c.contains("")) list.set(i, c.get(""));
        }
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public Tag set(int index, Tag tag) {
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    private Optional<Tag> opt(int index) {
        return index >= 0 && index < list.size() ? Optional.of(list.get(index)) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(int index) {
        return opt(index).flatMap(Tag::asCompound);
    }

    public CompoundTag getCompoundOrEmpty(int index) {
        return getCompound(index).orElseGet(CompoundTag::new);
    }

    public Optional<ListTag> getList(int index) {
        return opt(index).flatMap(Tag::asList);
    }

    public ListTag getListOrEmpty(int index) {
        return getList(index).orElseGet(ListTag::new);
    }

    public Optional<Integer> getInt(int index) {
        return opt(index).flatMap(Tag::asInt);
    }

    public int getIntOr(int index, int def) {
        return getInt(index).orElse(def);
    }

    public Optional<Double> getDouble(int index) {
        return opt(index).flatMap(Tag::asDouble);
    }

    public double getDoubleOr(int index, double def) {
        return getDouble(index).orElse(def);
    }

    public Optional<Float> getFloat(int index) {
        return opt(index).flatMap(Tag::asFloat);
    }

    public float getFloatOr(int index, float def) {
        return getFloat(index).orElse(def);
    }

    public Optional<String> getString(int index) {
        return opt(index).flatMap(Tag::asString);
    }

    public String getStringOr(int index, String def) {
        return getString(index).orElse(def);
    }



    @Override
    public Optional<ListTag> asList() {
        return Optional.of(this);
    }

    @Override
    public ListTag copy() {
        List<Tag> copy = new ArrayList<>();
        for (Tag t : list) copy.add(t.copy());
        return new ListTag(copy);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) sb.append(i == 0 ? "" : ",").append(list.get(i));
        return sb.append(']').toString();
    }
}
