package com.alvalia.dooiooonline;

/**
 * Animation resource IDs; each constant must match its resource entry, so a new resource needs a
 * new constant rather than a reused number.
 */
public final class R$anim {
    public static final int back_from_left = 2130968576;
    public static final int back_from_right = 2130968577;
    public static final int in_from_right = 2130968578;
    public static final int out_from_left = 2130968579;
    public static final int slide_in_from_bottom = 2130968580;
    public static final int slide_in_from_top = 2130968581;
    public static final int slide_out_to_bottom = 2130968582;
    public static final int slide_out_to_top = 2130968583;
}
