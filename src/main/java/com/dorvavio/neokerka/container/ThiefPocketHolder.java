/*
 * Owns one nine-slot ThiefPocket, the object the attachment serializer builds and writes.
 */
package com.dorvavio.neokerka.container;

public class ThiefPocketHolder {

    public final ThiefPocket inventory = new ThiefPocket();
}
