package nl.adaptivity.xmlutil.serialization.structure;

public abstract class OutputKindInlineSwitchMap {
    public static final int[] $SwitchMap$nl$adaptivity$xmlutil$serialization$OutputKind;

    static {
        int[] is = new int[nl.adaptivity.xmlutil.serialization.OutputKind.values().length];
        try {
            // Only ordinal 4 (OutputKind.Inline) maps to 1; every other ordinal reads 0 and takes the default branch.
            is[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nl$adaptivity$xmlutil$serialization$OutputKind = is;
    }
}
