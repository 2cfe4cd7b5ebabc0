package viewutil;

public final class ViewFlags {
    public static int flags;
}
