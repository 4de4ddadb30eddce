/*
 * Holds 25 static integer arrays, each built once in the static initializer when the class is
 * initialized. The nine fields named noAttrs are empty, and the rest hold between one and ten
 * values. The class is abstract and declares no methods, so its only use is reading these arrays
 * by field.
 */
package app.attrs;

public abstract class StyleableAttrs {
    public static final int[] noAttrs1;
    public static final int[] attrs2;
    public static final int[] noAttrs3;
    public static final int[] attrs4;
    public static final int[] attrs5;
    public static final int[] attrs6;
    public static final int[] attrs7;
    public static final int[] attrs8;
    public static final int[] noAttrs9;
    public static final int[] attrs10;
    public static final int[] noAttrs11;
    public static final int[] noAttrs12;
    public static final int[] attrs13;
    public static final int[] attrs14;
    public static final int[] attrs15;
    public static final int[] attrs16;
    public static final int[] attrs17;
    public static final int[] attrs18;
    public static final int[] attrs19;
    public static final int[] noAttrs20;
    public static final int[] noAttrs21;
    public static final int[] noAttrs22;
    public static final int[] attrs23;
    public static final int[] noAttrs24;
    public static final int[] attrs25;

    static {
        // Each empty array literal creates its own instance, so the nine noAttrs fields are
        // distinct objects even though all are empty.
        noAttrs1 = new int[]{};
        attrs2 = new int[]{2130903214};
        noAttrs3 = new int[]{};
        attrs4 = new int[]{2130903258, 2130903261};
        attrs5 = new int[]{2130903259, 2130903844, 2130904052};
        attrs6 = new int[]{2130903152, 2130903153};
        attrs7 = new int[]{2130903152};
        attrs8 = new int[]{16843017, 16843264, 2130903595};
        noAttrs9 = new int[]{};
        attrs10 = new int[]{16842766, 2130903222, 2130904051, 2130904107};
        noAttrs11 = new int[]{};
        noAttrs12 = new int[]{};
        attrs13 = new int[]{2130904053, 2130904061};
        attrs14 = new int[]{16843958, 16844159, 2130903767};
        attrs15 = new int[]{16842804, 16844159, 2130903767};
        attrs16 = new int[]{2130903787, 2130903789, 2130903932, 2130904154, 2130904290};
        attrs17 = new int[]{2130903844};
        attrs18 = new int[]{2130903159};
        attrs19 = new int[]{2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394};
        noAttrs20 = new int[]{};
        noAttrs21 = new int[]{};
        noAttrs22 = new int[]{};
        attrs23 = new int[]{2130904252};
        noAttrs24 = new int[]{};
        attrs25 = new int[]{16842804, 2130903493, 2130903494};
    }
}
