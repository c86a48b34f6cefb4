/*
 * Exposes integer values as public static fields, all copied from a private twelve-entry table.
 * The static block builds the table and only then assigns the fields. Several fields share one
 * entry. All fields except lowCode, mainCode and keyCode are non-final, so other code can reassign
 * them.
 */
package fenvera.tasks;

public class NmzConstants {
    public static final int lowCode;
    public static final int mainCode;
    public static int firstCode;
    public static int pairCode;
    public static int DREAM_WIDGET_CHILD;
    public static int nodeCode;
    public static final int keyCode;
    public static int lastCode;
    public static int slotCode;
    public static int quadCode;
    public static int rangeCode;
    public static int DREAM_STATUS_VARBIT;
    public static int DREAM_WIDGET_GROUP;
    public static int tagCode;
    public static int REQUIREMENT_VARBIT;
    private static int[] table;

    private static void initTable() {
        // Every one of the twelve entries is read by at least one field below.
        NmzConstants.table = new int[12];
        NmzConstants.table[0] = " ".length();
        NmzConstants.table[1] = 171 + 163 - 147 + 19;
        NmzConstants.table[2] = 9 ^ 0x7f ^ (0x57 ^ 0x27);
        NmzConstants.table[3] = 0x56 ^ 0x73 ^ (0xb1 ^ 0x90);
        NmzConstants.table[4] = 0xb1 ^ 0xb8;
        NmzConstants.table[5] = 0x77 ^ 0x63;
        NmzConstants.table[6] = -(~0x29b8 & 0x39bd) & (~0x2000 & 0x3f75);
        NmzConstants.table[7] = -(~0x845 & 0x38c7) & (~0 & 0x3ff3);
        NmzConstants.table[8] = -(~0xf49 & 0x2fdf) & (~0 & 0x2fff);
        NmzConstants.table[9] = 121 + 28 - 83 + 63;
        NmzConstants.table[10] = -(~0x481 & 0x7493) & (~0 & 0x7f7d);
        NmzConstants.table[11] = ~0x180b & 0x1c2f;
    }

    static {
        // The table must exist before any field reads it. The final fields can be assigned only
        // here, exactly once.
        NmzConstants.initTable();
        keyCode = NmzConstants.table[1];
        lowCode = NmzConstants.table[0];
        // lowCode and mainCode both take table[0], which is 1. DREAM_WIDGET_CHILD, pairCode and
        // nodeCode all take table[2], which is 6.
        mainCode = NmzConstants.table[0];
        firstCode = NmzConstants.table[3];
        DREAM_WIDGET_CHILD = NmzConstants.table[2];
        pairCode = NmzConstants.table[2];
        lastCode = NmzConstants.table[11];
        slotCode = NmzConstants.table[6];
        nodeCode = NmzConstants.table[2];
        DREAM_STATUS_VARBIT = NmzConstants.table[8];
        REQUIREMENT_VARBIT = NmzConstants.table[10];
        DREAM_WIDGET_GROUP = NmzConstants.table[9];
        tagCode = NmzConstants.table[7];
        quadCode = NmzConstants.table[4];
        rangeCode = NmzConstants.table[5];
    }
}
