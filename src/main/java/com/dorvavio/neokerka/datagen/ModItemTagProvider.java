package com.dorvavio.neokerka.datagen;

/**
 * An empty class with no members, so it generates nothing.
 */
public class ModItemTagProvider {
}
