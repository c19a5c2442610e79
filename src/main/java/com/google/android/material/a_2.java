/*
 * Holds constant int arrays as static fields, several of them empty. Final fixes only each field's
 * reference, so the contents of any array can still be overwritten by any caller, and such a
 * change affects every reader.
 */
package com.google.android.material;

public abstract class a_2 {
    /**
     * a, f, g, h, i, q and s are each a separate zero-length array.
     */
    public static final int[] a = new int[0];
    /**
     * b is the largest table, with eleven consecutive values.
     */
    public static final int[] b = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
            2130968760, 2130968761, 2130968762, 2130968763};
    public static final int[] c = {2130968691, 2130968692};
    public static final int[] d = {2130968691};
    public static final int[] e = {16843296, 16843916, 2130969035, 2130969708, 2130969709, 2130969710, 2130969711};
    public static final int[] f = new int[0];
    public static final int[] g = new int[0];
    public static final int[] h = new int[0];
    public static final int[] i = new int[0];
    public static final int[] j = {2130968743, 2130970000};
    public static final int[] k = {2130969670, 2130969681};
    public static final int[] l = {2130968984, 2130969758};
    public static final int[] m = {16843958, 16844144, 16844159, 2130969177, 2130969377};
    public static final int[] n = {16842804, 16844159, 2130969377};
    public static final int[] o = {2130968699};
    /**
     * p has ten ascending entries that skip 2130968957.
     */
    public static final int[] p = {2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962};
    public static final int[] q = new int[0];
    public static final int[] r = {2130969888};
    public static final int[] s = new int[0];
    /**
     * t shares its first value with n.
     */
    public static final int[] t = {16842804, 2130969062, 2130969063};
}
