package nl.adaptivity.xmlutil.serialization.structure;

public abstract class OutputKindAttributeSwitchMap {
    public static final int[] $SwitchMap$nl$adaptivity$xmlutil$serialization$OutputKind;

    static {
        int[] is = new int[nl.adaptivity.xmlutil.serialization.OutputKind.values().length];
        try {
            // Only ordinal 1 (OutputKind.Attribute) maps to 1; every other ordinal reads 0 and takes the default branch.
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nl$adaptivity$xmlutil$serialization$OutputKind = is;
    }
}
