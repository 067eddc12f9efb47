/*
 * Plain holder for one result row, filled with text already formatted through string resources.
 */
package com.stark.camera.kit.height;

/**
 * One result row: what was measured and its value, such as "3.00 m".
 */
public class AltimeterRetItem {
    public String name;
    public String value;

    public AltimeterRetItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
