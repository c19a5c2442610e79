package nl.adaptivity.xmlutil.serialization.structure;

public abstract class k_2 {
    public static final int[] $SwitchMap$nl$adaptivity$xmlutil$serialization$o;

    static {
        int[] is = new int[nl.adaptivity.xmlutil.serialization.OutputKind.values().length];
        try {
            // Only ordinal 4 maps to 1; every other ordinal reads 0 and takes the default branch.
            is[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nl$adaptivity$xmlutil$serialization$o = is;
    }
}
